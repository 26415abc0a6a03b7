package app.secure.codec.crypto.cipher;

public final class Base642 {

    /**
     * This array is a lookup table that translates unicode characters
     * drawn from the "Base64 Alphabet" (as specified in Table 1 of RFC 2045)
     * into their 6-bit positive integer equivalents. Characters that
     * are not in the Base64 alphabet but fall within the bounds of the
     * array are translated to -1.
     *
     * Note: The RFC2045 Base64 alphabet is not the same as the RFC3548 "URL
     * Safe" variant. The RFC3548 alphabet substitutes "-" instead of "+" and "_"
     * instead of "/" at indices 62 and 63, respectively.
     */
    public static final byte[] decodeTable = new byte[128];

    // array containing the characters to be used during encoding.
    public static final char[] encodeTable = new char[64];


    // Static initializer: build decodeTable.
    static {
        for (int i = decodeTable.length; --i >= 0;) {
            decodeTable[i] = (byte)-1;
        }
        
        // alphabetic characters map to their 6-bit positive integer equivalents
        
        for (int i = (byte)'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte)(i - 'A');
        }
        for (int i = (byte)'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte)(i - 'a' + 26);
        }
        
        // digits map to their positive equivalents 52 to 61
        
        for (int i = (byte)'9'; i >= '0'; i--) {
            decodeTable[i] = (byte)(i - '0' + 52);
        }
        
        // assign special symbols 62 and 63
        
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;
    }

    // Static initializer: build encodeTable.
    static {
        int i;
        int j;
        for (i = 0; i <= 25; i++) {
            encodeTable[i] = (char)('A' + i);
        }
        for (i = 26, j = 0; i <= 51; i++, j++) {
            encodeTable[i] = (char)('a' + j);
        }
        for (i = 52, j = 0; i <= 61; i++, j++) {
            encodeTable[i] = (char)('0' + j);
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    //////////////////////////////////////////////////////////////////////////////

    /**
     * Returns true if the character in question is whitespace.
     *
     * @param c (input): character in question
     * @return true if character is whitespace, otheriwse false
     */
    public static boolean isWhitespace(char c) {
        switch (c) {
            case ' ':
            case '\r':
            case '\n':
            case '\t':
                return true;
            default:
                return false;
        }
    }

    /**
     * Strips the whitespace in a character array.
     *
     * @param chars    (input/output): array of characters to check/fix
     * @return length of the stripped buffer
     */
    public static int stripWhitespace(char[] chars) {
        if (chars == null) {
            return 0;
        }
        int nextChar = 0;
        for (char aChar : chars) {
            if (!isWhitespace(aChar)) {
                chars[nextChar++] = aChar;
            }
        }
        return nextChar;
    }


    /**
     * Returns true if the character in question is a padding character.
     *
     * @param c (input): character in question
     * @return true if character is a padding character, false otheriwse
     */
    public static boolean isPadding(char c) {
        return ((char)Base642._PAD == c);
    }

    /**
     * Encodes the byte array into a Base64 string.
     *
     * @param chars (input): bytes to be encoded
     * @return Base 64 string
     */
    public static String encode(byte[] chars) {
        if (chars == null) {
            return null;
        }
        int iLen = chars.length;
        char[] out = new char[((iLen + 2) / 3) * 4]; // output including padding
        int ip = 0;
        int op = 0;

        // complete groups of three bytes
        while (iLen - ip >= 3) {

            int  decodeIndex1       = chars[ip++] ;
            int  decodeIndex2       = chars[ip++] ;
            int  decodeIndex3       = chars[ip++] ;
            byte decodeIndex4    = (byte)(decodeIndex2 & 0x0F);
            byte decodeIndex3new = (byte)(decodeIndex1 & 0x03);

            // a shifted negative byte keeps its sign bits, they are cleared again here
            byte encodeIndex1    = (byte) ((decodeIndex1 & 0x80) == 0x80 ? (decodeIndex1 >> 2) ^ 0xC0 : decodeIndex1 >> 2);
            byte encodeIndex2    = (byte) ((decodeIndex2 & 0x80) == 0x80 ? (decodeIndex2 >> 4) ^ 0xF0 : decodeIndex2 >> 4);
            byte encodeIndex3    = (byte) ((decodeIndex3 & 0x80) == 0x80 ? (decodeIndex3 >> 6) ^ 0xFC : decodeIndex3 >> 6);
            byte encodeIndex4    = (byte) (decodeIndex3 & 0x3F);

            out[op++] = encodeTable[encodeIndex1];
            out[op++] = encodeTable[decodeIndex3new << 4 | encodeIndex2];
            out[op++] = encodeTable[decodeIndex4 << 2 | encodeIndex3];
            out[op++] = encodeTable[encodeIndex4];
        }

        // cleanup and end bits

        switch (iLen - ip) {
            case 0: {
                break;
            }
            case 1: {
                int decodeIndex = chars[ip++] ;
                byte encodeIndex1    = (byte) ((decodeIndex & 0x80) == 0x80 ? (decodeIndex >> 2) ^ 0xC0 : decodeIndex >> 2);
                byte encodeIndex2v2    = (byte)  (decodeIndex & 0x03);

                out[op++] = encodeTable[encodeIndex1];
                out[op++] = encodeTable[encodeIndex2v2 << 4];
                out[op++] = (char)_PAD;
                out[op++] = (char)_PAD;

                break;
            }
            case 2: {
                int decodeIndex1 = chars[ip++] ;
                int decodeIndex2 = chars[ip++] ;
                byte encodeIndex1    = (byte) ((decodeIndex1 & 0x80) == 0x80 ? (decodeIndex1 >> 2) ^ 0xC0 : decodeIndex1 >> 2);

                byte encodeIndex1v2    = (byte)  (decodeIndex1 & 0x03);
                byte encodeIndex2    = (byte) ((decodeIndex2 & 0x80) == 0x80 ? (decodeIndex2 >> 4) ^ 0xF0 : decodeIndex2 >> 4);
                byte encodeIndex3    = (byte)  (decodeIndex2 & 0x0F);

                out[op++] = encodeTable[encodeIndex1];
                out[op++] = encodeTable[encodeIndex1v2 << 4 | encodeIndex2];
                out[op++] = encodeTable[encodeIndex3 << 2];
                out[op++] = (char)_PAD;
            }
        }

        return new String(out);
    }


    public static boolean isBase64Char(char c){
        return c < 128 && decodeTable[c] != -1;
    }

    /**
     * Decodes a Base64 string
     *
     * @param chars    buffer to decode
     * @return decoded buffer or null if there was an error
     */
    public static byte[] decode(String chars) {
        if ( chars == null ) return null;
        char[] achar = chars.toCharArray();
        int len = stripWhitespace(achar);

        if (len % 4 != 0) {
            return null;   // should be divisible by four
        }

        int numberQuadruple = (len / 4);

        if (numberQuadruple == 0) {
            return new byte[0];
        }

        byte decodedData[] = null;
        int quadruple;
        int i,j=0;

        char c1[] = new char[4];
        byte temp[] = new byte[4];
        boolean check;
        byte dbyte;

        decodedData= new byte[numberQuadruple*3];

        for (quadruple = 0, i = 0, j = 0; quadruple < numberQuadruple-1; quadruple++) {

            for(int n = 0; n < 4; n++){
                c1[n] = achar[i++];
                check = isBase64Char(c1[n]);
                if(!check){
                    return null; // invalid base64 characters
                }
            }

            // retrieve decode values
            for(int n = 0; n < 4; n++){
                temp[n] = decodeTable[c1[n]];
            }
            dbyte = (byte)(((temp[0] << 2) & 0xfc) | (((temp[1] >> 4) & 0x3)));
            decodedData[j++] = dbyte;
            dbyte = (byte)((((temp[1]) << 4) & 0xf0) | (((temp[2] >> 2) & 0xf)));
            decodedData[j++] = dbyte;
            dbyte = (byte)( (((temp[2]) << 6) &0xc0 ) | ((temp[3]&0x3f)) );
            decodedData[j++] = dbyte;
        }

        /*
         *  see if last quadruple is padded as
         *  abcd, abc=, ab==
         */

        for(int n = 0; n < 2; n++){
            c1[n] = achar[i++];
            check = isBase64Char(c1[n]);
            if(!check){
                return null; // invalid base64 characters
            }
        }
        temp[0] = decodeTable[c1[0]];
        temp[1] = decodeTable[c1[1]];
        c1[2] = achar[i];
        c1[3] = achar[i + 1];

        if (isBase64Char(c1[2]) && isBase64Char(c1[3])) {
            // all four bytes are present.
            temp[2] = decodeTable[c1[2]];
            temp[3] = decodeTable[c1[3]];
            dbyte = (byte)(((temp[0] << 2) & 0xfc) | (((temp[1] >> 4) & 0x3)));
            decodedData[j++] = dbyte;
            dbyte = (byte)((((temp[1]) << 4) & 0xf0) | (((temp[2] >> 2) & 0xf)));
            decodedData[j++] = dbyte;
            dbyte = (byte)( (((temp[2]) << 6) &0xc0 ) | ((temp[3]&0x3f)) );
            decodedData[j++] = dbyte;
            return decodedData;
        }
        if (isPadding(c1[2]) && isPadding(c1[3])) {
            if( (temp[1] &  0xf) !=0){
                return null;
            }
            // return only first 1 byte;
            byte newDecodedData[] = new byte[j+1];
            System.arraycopy(decodedData, 0, newDecodedData, 0, j);
            newDecodedData[j]=(byte)( (((temp[0]) << 2) & 0xfc) | ((temp[1] >> 4) & 0x3));
            return newDecodedData;
        }
        if (!isPadding(c1[2]) && isPadding(c1[3])) {
            temp[2] = decodeTable[c1[2]];
            if( (temp[2] &  3) !=0){
                return null;
            }
            // return only first 2 bytes;
            byte newDecodedData[] = new byte[j+2];
            System.arraycopy(decodedData, 0, newDecodedData, 0, j);
            newDecodedData[j]=(byte)( (((temp[0]) << 2) & 0xfc) | ((temp[1] >> 4) & 0x3));
            newDecodedData[j+1]=(byte)( (((temp[1]) << 4) & 0xf0) | ((temp[2] >> 2) & 0xf));
            return newDecodedData;
        }

        return null;
    }


    // The equals sign (=), used as padding in Base64.
    private static final int _PAD = '=';
}
