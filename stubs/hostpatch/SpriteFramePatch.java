/*
 * A load-time patch of the host, not game code: a java agent that mends a bug of MicroEmulator's
 * javax.microedition.lcdui.game.Sprite. Its pixel-level collision finds a frame's place in the
 * image with the strip's row count (frame % rows, frame / rows) where MIDP needs the column count,
 * so every frame but 0 of a one-row or one-column strip throws "Specified area exceeds bounds of
 * image". In that class's bytes only, each "getfield rows" followed by irem or idiv is made to read
 * cols. The tests and the start command (README) run with it.
 */
package hostpatch;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

public final class SpriteFramePatch implements ClassFileTransformer {

    private static final String SPRITE = "javax/microedition/lcdui/game/Sprite";

    public static void premain(String args, Instrumentation instrumentation) {
        instrumentation.addTransformer(new SpriteFramePatch());
    }

    public byte[] transform(ClassLoader loader, String className, Class<?> redefined,
                            ProtectionDomain domain, byte[] bytes) {
        if (!SPRITE.equals(className)) {
            return null;
        }
        byte[] patched = bytes.clone();
        int count = patch(patched);
        System.out.println("hostpatch: Sprite frame lookup mended at " + count + " places");
        return patched;
    }

    /** Rewrites the sites in place and returns how many were found. */
    static int patch(byte[] b) {
        // Walk the constant pool, noting each entry's offset, to find the Fieldref entries
        // Sprite.rows and Sprite.cols.
        int count = u2(b, 8);
        int[] offset = new int[count];
        int p = 10;
        for (int i = 1; i < count; i++) {
            offset[i] = p;
            int tag = b[p] & 0xff;
            if (tag == 1) {
                p += 3 + u2(b, p + 1);
            } else if (tag == 5 || tag == 6) {
                p += 9;
                i++;
            } else if (tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20) {
                p += 3;
            } else if (tag == 15) {
                p += 4;
            } else {
                p += 5;
            }
        }
        int rows = 0;
        int cols = 0;
        for (int i = 1; i < count; i++) {
            if (offset[i] != 0 && b[offset[i]] == 9) {
                String name = utf8(b, offset, u2(b, offset[u2(b, offset[i] + 3)] + 1));
                String owner = utf8(b, offset, u2(b, offset[u2(b, offset[i] + 1)] + 1));
                if (SPRITE.equals(owner) && "rows".equals(name)) {
                    rows = i;
                } else if (SPRITE.equals(owner) && "cols".equals(name)) {
                    cols = i;
                }
            }
        }
        int found = 0;
        for (int q = p; q + 3 < b.length && rows != 0 && cols != 0; q++) {
            int next = b[q + 3] & 0xff;
            // 0xb4 getfield, 0x70 irem, 0x6c idiv
            if ((b[q] & 0xff) == 0xb4 && u2(b, q + 1) == rows && (next == 0x70 || next == 0x6c)) {
                b[q + 1] = (byte) (cols >> 8);
                b[q + 2] = (byte) cols;
                found++;
            }
        }
        return found;
    }

    private static int u2(byte[] b, int p) {
        return ((b[p] & 0xff) << 8) | (b[p + 1] & 0xff);
    }

    private static String utf8(byte[] b, int[] offset, int index) {
        int p = offset[index];
        return new String(b, p + 3, u2(b, p + 1), java.nio.charset.StandardCharsets.UTF_8);
    }
}
