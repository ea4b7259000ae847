import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step: writes the string table app/strings/I.gif, read by app.strings.StringPool,
 * from its plain text source (one "offset TAB text" line per offset, escapes \\ \t \n).
 * Fails where a text does not fit its slot or where an offset the code reads has no line.
 * Usage: java build/StringTable.java SOURCE OUTPUT SOURCE_ROOT...
 */
public class StringTable {

    public static void main(String[] args) throws IOException {
        Charset charset = Charset.forName("windows-1252");
        TreeMap<Integer, byte[]> texts = new TreeMap<>();
        List<String> lines = Files.readAllLines(Paths.get(args[0]), Charset.forName("UTF-8"));
        for (int n = 0; n < lines.size(); n++) {
            String line = lines.get(n);
            if (line.isEmpty()) {
                continue;
            }
            int tab = line.indexOf('\t');
            if (tab < 0) {
                fail(args[0] + ":" + (n + 1) + ": no TAB");
            }
            int offset = Integer.parseInt(line.substring(0, tab));
            String text = unescape(line.substring(tab + 1));
            CharsetEncoder encoder = charset.newEncoder();
            if (!encoder.canEncode(text)) {
                fail(args[0] + ":" + (n + 1) + ": not windows-1252: " + text);
            }
            if (texts.put(offset, text.getBytes(charset)) != null) {
                fail(args[0] + ":" + (n + 1) + ": offset " + offset + " twice");
            }
        }
        for (Integer offset : texts.keySet()) {
            Integer next = texts.higherKey(offset);
            int room = Math.min(255, next == null ? 255 : next - offset - 1);
            if (offset < 1 || texts.get(offset).length > room) {
                fail("offset " + offset + ": " + texts.get(offset).length + " bytes, room for " + room);
            }
        }
        TreeSet<Integer> used = new TreeSet<>();
        Pattern call = Pattern.compile("\\bdecode\\(\\s*(-?\\d+)\\s*\\)");
        for (int i = 2; i < args.length; i++) {
            if (!Files.isDirectory(Paths.get(args[i]))) {
                continue;
            }
            try (Stream<Path> files = Files.walk(Paths.get(args[i]))) {
                for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator) {
                    Matcher m = call.matcher(new String(Files.readAllBytes(file), "UTF-8"));
                    while (m.find()) {
                        int offset = Integer.parseInt(m.group(1));
                        used.add(offset < 0 ? offset & 0xffff : offset);
                    }
                }
            }
        }
        used.removeAll(texts.keySet());
        if (!used.isEmpty()) {
            fail("offsets read by the code without a text: " + used);
        }
        int size = texts.lastKey() + texts.lastEntry().getValue().length;
        byte[] table = new byte[size];
        for (Integer offset : texts.keySet()) {
            byte[] text = texts.get(offset);
            table[offset - 1] = (byte) text.length;
            System.arraycopy(text, 0, table, offset, text.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(size >> 16);
        out.write(size >> 8);
        out.write(size);
        for (byte b : table) {
            out.write(b ^ (byte) size);
        }
        Path target = Paths.get(args[1]);
        Files.createDirectories(target.getParent());
        Files.write(target, out.toByteArray());
    }

    static String unescape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char e = s.charAt(++i);
                b.append(e == 't' ? '\t' : e == 'n' ? '\n' : e);
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }

    static void fail(String message) {
        System.err.println("StringTable: " + message);
        System.exit(1);
    }
}
