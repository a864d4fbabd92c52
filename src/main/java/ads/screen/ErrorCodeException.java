/*
 * Checked exception that carries an integer code, readable through code, alongside its message.
 */
package ads.screen;

public final class ErrorCodeException extends Exception {
    
    public final int code;
    
    public ErrorCodeException(String errorMessage, int code) {
        super(errorMessage);
        this.code = code;
    }

}
