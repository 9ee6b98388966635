/*
 * Parses a font-family XML resource into one of two results. If the root element carries
 * authority, package and query attributes, the result is a ProviderFamily; otherwise it is a
 * FontFamily built from its font children. parseFontFamily advances to the first start tag and
 * hands off to readFontFamily and readFamilyBody, which read the family attributes once and then
 * either skip the body or call readFont for each font element. skip consumes a whole subtree by
 * counting start and end tags, which leaves the parser on the element's matching end tag.
 * Certificates named by the family are read by loadCertificates as Base64 strings and decoded into
 * byte arrays.
 */
package font.parse;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import x.a_2;

import o.d_2;

/**
 * A class that handles reading XML for fonts.
 *
 * A font-family element either carries the provider attributes (authority,
 * package and query) of a downloadable font, or holds font child elements,
 * each naming a font resource with its weight, style, ttc index and
 * variation settings.
 */
public class FontXmlParser {
    /**
     * Reads the value type of one entry. Before Lollipop TypedArray.getType is not available, so
     * the type is taken from a TypedValue filled by getValue instead.
     */
    private static int getAttributeType(TypedArray a, int index) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return a.getType(index);
        }
        TypedValue tv = new TypedValue();
        a.getValue(index, tv);
        return tv.type;
    }
    /**
     * Marker type implemented by FontFamily and ProviderFamily, so the parse methods can return
     * either one.
     */
    public interface FontFamilyResult {}


    public static FontFamilyResult parseFontFamily(
            XmlPullParser parser, Resources resources)
            throws IOException, XmlPullParserException {

        int type;
        // Passes over text, comments and any other events before the root element. The
        // END_DOCUMENT check ends the loop on a document with no element at all.
        while ((type = parser.next()) != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT) {
            // Empty loop
        }

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        return readFontFamily(parser, resources);
    }

    /**
     * Returns one list of decoded certificates per set. A certsId of 0 means the attribute was
     * absent and gives an empty list. If the first entry is a reference, every entry is read as
     * its own string-array resource, and entries resolving to 0 are dropped. Otherwise certsId
     * itself is read as one string array. Example: an array of two references gives two inner
     * lists, while an array of plain strings gives one.
     */
    public static List<List<byte[]>> loadCertificates(Resources resources, int certsId) {
        if (certsId == 0) {
            return Collections.emptyList();
        }
        TypedArray typedArray = resources.obtainTypedArray(certsId);
        try {
            if (typedArray.length() == 0) {
                return Collections.emptyList();
            }
            List<List<byte[]>> result = new ArrayList<>();

            if (getAttributeType(typedArray, 0) == TypedValue.TYPE_REFERENCE) {
                // Certificates have multiple sets.
                for (int i = 0; i < typedArray.length(); i++) {
                    int certId = typedArray.getResourceId(i, 0);
                    if (certId != 0) {
                        result.add(decodeCertificates(resources.getStringArray(certId)));
                    }
                }
            } else {
                // Certificates have only one set.
                result.add(decodeCertificates(resources.getStringArray(certsId)));
            }
            return result;
        } finally {
            // Runs on every path, including the early empty return and any exception thrown while
            // decoding.
            typedArray.recycle();
        }
    }

    private static FontFamilyResult readFontFamily(
            XmlPullParser parser, Resources resources)
            throws IOException, XmlPullParserException {
        // Throws XmlPullParserException unless the current event is a start tag named font-family.
        parser.require(XmlPullParser.START_TAG, null, "font-family");
        final String tag = parser.getName();
        if (tag.equals("font-family")) {
            return readFamilyBody(parser, resources);
        }

        skip(parser);
        return null;
    }

    private static FontFamilyResult readFamilyBody(
            XmlPullParser parser, Resources resources)
            throws IOException, XmlPullParserException {

        // Reads the attributes of the family start tag before the parser moves on. When absent,
        // the strategy defaults to 1, the timeout to 500, and the certificate reference to 0.
        TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser),
                d_2.e);

        String authority = array.getString(d_2.f);
        String packageName = array.getString(d_2.j);
        String query = array.getString(d_2.k);
        int certsId = array.getResourceId(d_2.g, 0);
        int strategy = array.getInteger(d_2.h, 1);
        int timeoutMs = array.getInteger(d_2.i, 500);
        array.recycle();

        // A provider family needs all three provider attributes; if any one is missing, the
        // element is parsed for font children instead. The loop below consumes the body so the
        // parser ends on the family's end tag.
        if (authority != null && packageName != null && query != null) {
            // Skip the rest of the contents.
            while (parser.next() != XmlPullParser.END_TAG) {
                skip(parser);
            }
            List<List<byte[]>> certs = loadCertificates(resources, certsId);
            a_2 request = new a_2(authority, packageName, query,
                    certs);
            return new ProviderFamily(request, strategy, timeoutMs);
        }

        final List<FontFile> fonts = new ArrayList<>();

        // Walks the direct children up to the family's end tag. Non-start events are passed over,
        // font elements are parsed, and any other element is skipped along with its subtree.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) continue;
            final String tag = parser.getName();
            if (tag.equals("font")) {
                fonts.add(readFont(parser, resources));
            } else {
                skip(parser);
            }
        }

        // A family with no font children gives null rather than an empty FontFamily.
        if (fonts.isEmpty()) {
            return null;
        }
        return new FontFamily(fonts.toArray(new FontFile[fonts.size()]));
    }

    /**
     * Each attribute has two possible indexes: the first is used when it has a value, otherwise
     * the second. Defaults are weight 400, not italic and ttc index 0. Italic is true only when
     * the chosen value is exactly 1. The same resource attribute supplies both the resource id and
     * its string form, which is kept as the file name.
     */
    private static FontFile readFont(XmlPullParser parser, Resources resources)
            throws IOException, XmlPullParserException {

        TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser),
                d_2.l);
        int weightAttr = array.hasValue(d_2.u)
                ? d_2.u
                : d_2.n;
        int weight = array.getInt(weightAttr, 400);

        final int italicAttr = array.hasValue(d_2.s)
                ? d_2.s
                : d_2.o;
        boolean isItalic = 1 == array.getInt(italicAttr, 0);

        final int ttcIndexAttr = array.hasValue(d_2.v)
                ? d_2.v
                : d_2.p;
        final int variationSettingsAttr = array.hasValue(d_2.t)
                ? d_2.t
                : d_2.q;
        String variationSettings = array.getString(variationSettingsAttr);
        int ttcIndex = array.getInt(ttcIndexAttr, 0);
        final int resourceAttr = array.hasValue(d_2.r)
                ? d_2.r
                : d_2.m;
        int resourceId = array.getResourceId(resourceAttr, 0);
        String filename = array.getString(resourceAttr);
        array.recycle();

        // Consumes any content of the font element so the parser ends on its end tag, as the
        // family loop expects.
        while (parser.next() != XmlPullParser.END_TAG) {
            skip(parser);
        }
        return new FontFile(filename, weight, isItalic, variationSettings, ttcIndex, resourceId);
    }

    /**
     * Called right after a start tag has been read. depth starts at 1 for that open element, and
     * the method returns once the matching end tag is consumed. Example: entered at <a> in
     * <a><b/></a>, b's start tag makes depth 2, b's end makes 1, and a's end makes 0, which stops
     * the loop.
     */
    private static void skip(XmlPullParser parser) throws IOException,
            XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

    /**
     * Decodes each string in order. Base64.decode throws IllegalArgumentException on malformed
     * input, and the exception reaches the caller.
     */
    private static List<byte[]> decodeCertificates(String[] strArray) {
        List<byte[]> result = new ArrayList<>();
        for (String encodedCert : strArray) {
            byte[] decoded = Base64.decode(encodedCert, Base64.DEFAULT);
            result.add(decoded);
        }
        return result;
    }

    /**
     * A class represent font family for custom fonts for XML.
     */
    public static final class FontFamily implements FontFamilyResult {
        /**
         * Holds the array passed in; getFonts returns that same reference.
         */
        private final FontFile[] mFonts;

        public FontFamily(FontFile[] fonts) {
            mFonts = fonts;
        }

        public FontFile[] getFonts() {
            return mFonts;
        }
    }

    /**
     * A font family loaded through a font provider.
     */
    public static final class ProviderFamily implements FontFamilyResult {
        /**
         * Strategy and timeout hold the family attribute values, 1 and 500 when those attributes
         * were absent.
         */
        private final a_2 mRequest;
        private final int mTimeoutMs;
        private final int mStrategy;

        public ProviderFamily(a_2 request, int strategy, int timeoutMs) {
            mRequest = request;
            mTimeoutMs = timeoutMs;
            mStrategy = strategy;
        }

        public a_2 getRequest() {
            return mRequest;
        }

        public int getTimeoutMillis() {
            return mTimeoutMs;
        }

        public int getFetchStrategy() {
            return mStrategy;
        }
    }

    /**
     * A class represent font element for custom fonts for XML.
     */
    public static final class FontFile {
        /**
         * Mirrors one font element's attributes. mFileName is the string form of the resource
         * attribute and may be null.
         */
        private int mWeight;
        private boolean mItalic;
        private int mTtcIndex;
        private String mVariationSettings;
        private int mResourceId;
        private final String mFileName;

        public FontFile(String fileName, int weight, boolean italic,
                String variationSettings, int ttcIndex, int resourceId) {
            mFileName = fileName;
            mWeight = weight;
            mItalic = italic;
            mVariationSettings = variationSettings;
            mTtcIndex = ttcIndex;
            mResourceId = resourceId;
        }

        public String getFileName() {
            return mFileName;
        }

        public int getWeight() {
            return mWeight;
        }

        public boolean isItalic() {
            return mItalic;
        }

        public int getTtcIndex() {
            return mTtcIndex;
        }

        public String getVariationSettings() {
            return mVariationSettings;
        }

        public int getResourceId() {
            return mResourceId;
        }
    }
}
