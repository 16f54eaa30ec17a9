package bsp.encrypt;

// Thrown when a UM login ticket can't be made
public class TicketGenerateException extends Exception {

    public TicketGenerateException(Throwable cause) {
        super(cause);
    }
}
