package NorsaNex;

/**
 * Constructed by the payment windows; they call none of its members.
 */
public class SetComponentAndDate {
}
