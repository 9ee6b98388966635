package app.capture;

/**
 * Running counter that numbers the home functions as they are declared.
 */
public class CaptureHandler {
    /**
     * Static and unsynchronized; every caller shares one count starting at 0.
     */
    public static int counter;
}
