/*
 * Reuses BasicCommandSet's setup and body but turns bold and line feed into HTML tags and empties
 * every other code, so its output is markup text rather than printer commands. The inherited setup
 * writes the empty init bytes and then "<br/>", and the inherited body writes the empty header and
 * then flushes.
 */
package app.printer;

public class HtmlCommandSet extends BasicCommandSet {

    public static PrintCommandSet create() {
        return new HtmlCommandSet();
    }

    @Override
    protected byte[] headerCode() {
        return new byte[0];
    }

    @Override
    protected byte[] boldOnCode() {
        // getBytes uses the platform default charset; the base constructor turns these bytes back
        // into boldOnText, giving "<b>".
        return "<b>".getBytes();
    }

    @Override
    protected byte[] boldOffCode() {
        return "</b>".getBytes();
    }

    @Override
    protected byte[] kanjiOffCode() {
        return new byte[0];
    }

    @Override
    protected byte[] lineFeedCode() {
        // The inherited printSetup writes this after init, so every output starts with one
        // "<br/>".
        return "<br/>".getBytes();
    }

    @Override
    protected byte[] initCode() {
        return new byte[0];
    }

    @Override
    protected byte[] leftMarginCode() {
        return new byte[0];
    }

    @Override
    protected byte[] alignCenterCode() {
        return new byte[0];
    }

    @Override
    protected byte[] alignLeftCode() {
        return new byte[0];
    }

    @Override
    protected byte[] doubleSizeCode() {
        return new byte[0];
    }

    @Override
    protected byte[] normalSizeCode() {
        return new byte[0];
    }

    @Override
    protected byte[] underlineOnCode() {
        return new byte[0];
    }

    @Override
    protected byte[] underlineOffCode() {
        return new byte[0];
    }

    @Override
    protected byte[] resetCode() {
        return new byte[0];
    }

    @Override
    protected byte[] fontSelectCode() {
        return new byte[0];
    }
}
