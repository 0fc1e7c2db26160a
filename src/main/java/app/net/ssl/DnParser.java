/*
 * Walks the RFC 2253 string form of an X500Principal one character at a time. All methods share
 * the cursor pos and the chars array. readKeyword skips spaces, reads an attribute keyword up to
 * '=', and leaves pos on the first character of the value. nextChar decodes the character after a
 * backslash, either as a literal special character or as hex-escaped UTF-8 bytes, which
 * readHexByte turns into numbers. Malformed input raises IllegalStateException.
 */
package app.net.ssl;

import javax.security.auth.x500.X500Principal;

public final class DnParser {

    public final int length;
    public final String dn;
    /**
     * This cursor into chars is moved by nextChar and readKeyword; each call leaves it where the
     * next read begins.
     */
    public int pos;
    public int tokenStart;

    public char[] chars;
    public int keyStart;


    public int valueEnd;

    public DnParser(X500Principal principal) {
        // RFC2253 is the standard X500Principal output format, with attributes separated by commas
        // and special characters escaped.
        this.dn = principal.getName("RFC2253");
        this.length = this.dn.length();
        this.chars = this.dn.toCharArray();
    }

    /**
     * Reads two hex digits of either case at chars[position] and chars[position + 1], e.g. "4A"
     * gives 4*16 + 10 = 74. Throws if fewer than two characters remain or a digit is not hex.
     */
    public final int readHexByte(int position) {
        if (position + 1 >= this.length) {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        }

        int digit0 = this.chars[position];
        // 48 to 57, 97 to 102 and 65 to 70 are the ASCII codes for '0'-'9', 'a'-'f' and 'A'-'F'.
        // Subtracting 48, 87 or 55 maps them to 0-15; for example, 'a' (97) minus 87 gives 10.
        if (digit0 >= 48 && digit0 <= 57) {
            digit0 -= 48;
        } else if (digit0 >= 97 && digit0 <= 102) {
            digit0 -= 87;
        } else {
            if (digit0 < 65 || digit0 > 70) {
                throw new IllegalStateException("Malformed DN: " + this.dn);
            }

            digit0 -= 55;
        }

        int digit1 = this.chars[(position + 1)];
        if (digit1 >= '0' && digit1 <= '9') {
            digit1 -= 48;
        } else if (digit1 >= 'a' && digit1 <= 'f') {
            digit1 -= 87;
        } else {
            if (digit1 < 'A' || digit1 > 'F') {
                throw new IllegalStateException("Malformed DN: " + this.dn);
            }

            digit1 -= 55;

        }

        return digit0 << 4 | digit1;

    }

    public final char nextChar() {

        // pos is advanced before reading, so on entry it must point just before the character to
        // decode. Hitting length means nothing follows.
        if (++this.pos == this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }

        char currentChar;
        switch (currentChar = this.chars[this.pos]) {
            // These characters stand for themselves; anything else is read as a two-digit hex
            // byte.
            case ' ':
            case '"':
            case '#':
            case '%':
            case '*':
            case '+':
            case ',':
            case ';':
            case '<':
            case '=':
            case '>':
            case '\\':
            case '_':
                return currentChar;
            default:
                final int b = this.readHexByte(this.pos);
                // pos now rests on the second hex digit.
                ++this.pos;
                if (b < 128) {
                    return (char) b;
                }
                // A lead byte from 192 to 223 takes one continuation byte, 224 to 239 takes two,
                // and 240 to 247 takes three. For example, "\C3\A9" gives 195 & 31 = 3, then (3 <<
                // 6) + (169 & 63) = 192 + 41 = 233, which is 'é'.
                if (b >= 192 && b <= 247) {
                    int mask;
                    int count;
                    if (b <= 223) {
                        mask = 31;
                        count = 1;
                    } else if (b <= 239) {
                        mask = 15;
                        count = 2;
                    } else {
                        mask = 7;
                        count = 3;
                    }

                    int chr = b & mask;

                    for (int i = 0; i < count; ++i) {
                        ++this.pos;
                        // Each continuation byte must be its own backslash escape; a missing one
                        // yields '?'.
                        if (this.pos == this.length || this.chars[this.pos] != '\\') {
                            return '?';
                        }

                        ++this.pos;
                        int byteFromHex = this.readHexByte(this.pos);
                        ++this.pos;
                        // A continuation byte must have the form 10xxxxxx. 0xA9 (169) & 192 = 128
                        // passes, while 0x41 (65) fails.
                        if ((byteFromHex & 192) != 128) {
                            return '?';
                        }

                        chr = (chr << 6) + (byteFromHex & 63);
                    }
                    return (char) chr;
                }
                // Bytes 128 to 191 and 248 to 255 cannot start a sequence here, so they become
                // '?'.
                return '?';
        }
    }

    public final String readKeyword() {
        while (this.pos < this.length && this.chars[this.pos] == ' ') ++this.pos;


        // Only spaces remained, so there is no further keyword.
        if (this.pos == this.length) {
            return null;
        }

        // pos moves past the first character before the scan, so that character is never tested as
        // '=' or a space.
        for (this.keyStart = this.pos, ++this.pos; this.pos < this.length; ++this.pos) {
            char currentChar = this.chars[this.pos];
            if (currentChar == '=' || currentChar == ' ') {
                break;
            }
        }

        if (this.pos >= this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        } else {
            // valueEnd marks where the keyword stops, before any spaces or the '='.
            this.valueEnd = this.pos;
            // Spaces between the keyword and '=' are skipped; anything other than '=' after them
            // throws.
            if (this.chars[this.pos] == ' ') {
                while (this.pos < this.length) {
                    char currentChar = this.chars[this.pos];
                    if (currentChar == '=' || currentChar != ' ') {
                        break;
                    }

                    ++this.pos;
                }

                if (this.chars[this.pos] != '=' || this.pos == this.length) {
                    throw new IllegalStateException("Unexpected end of DN: " + this.dn);
                }
            }

            // This steps over '=' and then any spaces. For "CN = foo", the keyword ends at 2, '='
            // is at 3, and pos finishes at 5 on 'f'.
            ++this.pos;

            while (this.pos < this.length && this.chars[this.pos] == ' ') {
                ++this.pos;
            }

            // drops an "OID." prefix from the keyword
            if (this.valueEnd - this.keyStart > 4 && this.chars[this.keyStart + 3] == '.' && (this.chars[this.keyStart] == 'O' || this.chars[this.keyStart] == 'o') && (this.chars[this.keyStart + 1] == 'I' || this.chars[this.keyStart + 1] == 'i') && (this.chars[this.keyStart + 2] == 'D' || this.chars[this.keyStart + 2] == 'd')) {
                this.keyStart += 4;
            }

            return new String(this.chars, this.keyStart, this.valueEnd - this.keyStart);
        }
    }
}
