// Stand-in for the analytics SDK's validation error (alex.error, not served): an event parameter that breaks a rule.
package alex.error;

public class ValidationException extends IllegalArgumentException {
    public ValidationException(String message) {
        super(message);
    }
}
