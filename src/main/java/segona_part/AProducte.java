package segona_part;

//- AProducte: la base abstracta dels productes que es venen en una botiga.

public abstract class AProducte {
}
