package dai2;

public class Animal {
}
