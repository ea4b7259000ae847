package app.strings;

import java.io.InputStream;

public class StringPool {

    static byte[] decodedBytes;

    static String[] decodedStrings = new String[0x100];

    static int[] decodedKeys = new int[0x100];

    static {
        try {
            InputStream stream = new StringPool()
                    .getClass()
                    .getResourceAsStream( new StringBuffer().append( 'I' ).append( '.' ).append( 'g' ).append( 'i' ).append( 'f' ).toString() );
            if ( stream != null ) {
                // 24-bit length header; the payload is XOR-masked with the low byte of that length
                int len = stream.read() << 16 | stream.read() << 8 | stream.read();
                decodedBytes = new byte[len];
                int offset = 0;
                byte key = (byte) len;
                byte[] buf = decodedBytes;

                while ( len != 0 ) {
                    int readed = stream.read( buf, offset, len );
                    if ( readed == -1 ) {
                        break;
                    }
                    len -= readed;
                    int off = readed + offset;
                    while ( offset < off ) {
                        buf[offset] ^= key;
                        offset++;
                    }
                }
                stream.close();
            }
        }
        catch (Exception e) {
        }
    }

    public static final synchronized String decode(int index) {
        // one cache slot per low byte of the index; the byte before each string holds its length
        int pos = index & 0xff;

        if ( decodedKeys[pos] != index ) {
            decodedKeys[pos] = index;
            if ( index < 0 ) {
                index &= 0xffff;
            }
            String result = new String( decodedBytes, index,
                    decodedBytes[index - 1] & 0xff, java.nio.charset.Charset.forName( "windows-1252" ) );
            decodedStrings[pos] = result.intern();
        }

        return decodedStrings[pos];
    }
}
