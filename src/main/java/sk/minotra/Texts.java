/*
 * Loads localized text from bundled resources in two ways. loadTextResource reads a whole resource
 * into the shared stringBuffer and re-decodes it with the hand-written UTF-8 decoder fromUTF8.
 * getString scans the binary table at STRING_BIN for one id, and getHashedString caches those
 * lookups in hashedStrings. stringBuffer is cleared at the start of every load, so it holds only
 * the last loaded text.
 */
package sk.minotra;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

class Texts {

    public static String STRING_BIN = "/g.csr";
    public StringBuffer stringBuffer = new StringBuffer();
    final Hashtable hashedStrings = new Hashtable();

    /**
     * Decodes one-, two- and three-byte UTF-8 sequences into chars and skips any U+FEFF byte order
     * mark; for example, bytes C3 A9 give (0x03 << 6) | 0x29 = 0xE9. Every lead byte of 224 or
     * more is read as a three-byte sequence. The input must hold whole sequences, because
     * continuation bytes are read without a bounds check.
     */
    String fromUTF8(byte[] bytes) {
        int length = bytes.length;
        int pos = 0;
        char[] chars = new char[length];
        int count = 0;
        while (pos < length) {
            int b = 0x000000FF & bytes[pos];
            if (b < 128) {
                //ASCII
                chars[count++] = (char) b;
                pos++;
            } else {
                if (b < 224) {
                    // two-byte sequence
                    b = (b & 0x1F) << 6 | bytes[++pos] & 0x3F;
                    chars[count++] = (char) b;
                    pos++;
                } else {
                    // three-byte sequence
                    b = (b & 0x0F) << 12 | (bytes[++pos] & 0x3F) << 6;
                    b |= bytes[++pos] & 0x3F;
                    if (b == 0xFEFF) {
                        // this is BOM and must be ignored
                    } else {
                        chars[count++] = (char) b;
                    }
                    pos++;
                }
            }
        }
        return new String(chars, 0, count);
    }

    /**
     * Returns true only if the whole resource was read; a missing resource gives a null stream,
     * the reader constructor throws, and false is returned. The text is read through the default
     * charset, turned back into bytes with getBytes() and passed through fromUTF8, so stringBuffer
     * holds that decoded form even after a failure.
     */
    final boolean loadTextResource(String resName) {
        MainCanvas.trace("loadTextResource() - in");
        boolean ret = false;
        stringBuffer.setLength(0);
        try {
            InputStream is = getClass().getResourceAsStream(resName);
            InputStreamReader isr = new InputStreamReader(is);
            int ch = isr.read();
            while (ch != -1) {
                stringBuffer.append((char) ch);
                ch = isr.read();
            }
            isr.close();
            ret = true;
            System.gc();
        } catch (Throwable t) {
            MainCanvas.trace("loadTextResource exception : " + t.toString());
        }

        String tmpString = fromUTF8(stringBuffer.toString().getBytes());
        stringBuffer.setLength(0);
        stringBuffer.append(tmpString);
        System.gc();
        MainCanvas.trace("loadTextResource() - out");
        return ret;
    }

    final String getString(String idToGet) {
        InputStream inputStream = null;
        try {
            // get the stream of the internal game resource
            inputStream = this.getClass().getResourceAsStream(STRING_BIN);
            DataInputStream dataInputStream = new DataInputStream(inputStream);

            // get the number of pairs
            int numOfPairs = dataInputStream.readInt();
            // The table is an int count followed by pairs of id and text in modified UTF-8. The
            // whole table is rescanned from the start on every call, and the first matching id
            // wins.
            while (numOfPairs > 0) {
                String id = dataInputStream.readUTF();
                String string = dataInputStream.readUTF();

                if (id.equals(idToGet)) {
                    // trim string in case of what-ever whitespaces
                    // exported together with it
                    return string.trim();
                }
                numOfPairs--;
            }
        } catch (Throwable e) {
            MainCanvas.trace("ERROR executing getString: " + e.toString());
        } finally {
            // close opened stream
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable t) {
                    // do nothing
                }
            }
        }

        MainCanvas.trace("WARNING getString(" + idToGet + ") returns null!");
        return null;
    }

    /**
     * Caches results per id. A null result is not cached, since the table refuses null.
     */
    final String getHashedString(String attr) {
        String ret;
        if (hashedStrings.containsKey(attr)) {
            ret = (String) hashedStrings.get(attr);
        } else {
            ret = getString(attr);
            if (ret != null)
                hashedStrings.put(attr, ret);
        }
        return ret;
    }
}
