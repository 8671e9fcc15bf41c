/*
 * Lets CatalegGeneric index an item by the key its getClau returns.
 */
package ex1;

public interface LlibreGeneric <K>{
    K getClau();
}
