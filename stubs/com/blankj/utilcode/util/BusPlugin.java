package com.blankj.utilcode.util;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Stand-in for utilcode's bus Gradle plugin, which a Maven build lacks: the plugin finds every
 * method annotated with @BusUtils.Bus in the compiled classes and registers it with BusUtils (tag,
 * class, method, parameter type, sticky, thread mode, priority); without it BusUtils.post reaches
 * no subscriber. init() does the same once at the program's start: the annotation is kept in the
 * class files only, so it reads the class files of the program's class folder (the one that holds
 * this class).
 */
public final class BusPlugin {
    private static final String BUS = "Lcom/blankj/utilcode/util/BusUtils$Bus;";
    private static boolean sDone;

    public static synchronized void init() {
        if (sDone) {
            return;
        }
        sDone = true;
        try (Stream<Path> files = Files.walk(Paths.get(BusPlugin.class.getResource("BusPlugin.class").toURI().resolve("../../../../")))) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                byte[] bytes = Files.readAllBytes(file);
                if (contains(bytes, BUS.getBytes(StandardCharsets.UTF_8))) {
                    scan(bytes);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean contains(byte[] bytes, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= bytes.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (bytes[i + j] != part[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    /** Reads one class file and registers its @BusUtils.Bus methods. */
    private static void scan(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        in.skipBytes(8);
        Object[] pool = new Object[in.readUnsignedShort()];
        for (int i = 1; i < pool.length; i++) {
            int tag = in.readUnsignedByte();
            if (tag == 1) {
                pool[i] = in.readUTF();
            } else if (tag == 3) {
                pool[i] = in.readInt();
            } else if (tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20) {
                pool[i] = in.readUnsignedShort();
            } else if (tag == 5 || tag == 6) {
                in.skipBytes(8);
                i++;
            } else {
                in.skipBytes(tag == 15 ? 3 : 4);
            }
        }
        in.skipBytes(2);
        String className = ((String) pool[(Integer) pool[in.readUnsignedShort()]]).replace('/', '.');
        in.skipBytes(2);
        in.skipBytes(2 * in.readUnsignedShort());
        for (int kind = 0; kind < 2; kind++) {
            for (int m = in.readUnsignedShort(); m > 0; m--) {
                in.skipBytes(2);
                String name = (String) pool[in.readUnsignedShort()];
                String desc = (String) pool[in.readUnsignedShort()];
                for (int a = in.readUnsignedShort(); a > 0; a--) {
                    String attribute = (String) pool[in.readUnsignedShort()];
                    int length = in.readInt();
                    if (kind == 0 || !attribute.equals("RuntimeInvisibleAnnotations")) {
                        in.skipBytes(length);
                        continue;
                    }
                    for (int n = in.readUnsignedShort(); n > 0; n--) {
                        String type = (String) pool[in.readUnsignedShort()];
                        Map<String, Object> values = new HashMap<>();
                        for (int p = in.readUnsignedShort(); p > 0; p--) {
                            values.put((String) pool[in.readUnsignedShort()], element(in, pool));
                        }
                        if (type.equals(BUS)) {
                            register(className, name, desc, values);
                        }
                    }
                }
            }
        }
    }

    private static Object element(DataInputStream in, Object[] pool) throws IOException {
        int tag = in.readUnsignedByte();
        if (tag == 'e') {
            in.skipBytes(2);
        } else if (tag == '@' || tag == '[') {
            if (tag == '@') {
                in.skipBytes(2);
            }
            for (int n = in.readUnsignedShort(); n > 0; n--) {
                if (tag == '@') {
                    in.skipBytes(2);
                }
                element(in, pool);
            }
            return null;
        }
        return pool[in.readUnsignedShort()];
    }

    private static void register(String className, String method, String desc, Map<String, Object> values) {
        String param = desc.substring(1, desc.indexOf(')'));
        String paramType = param.startsWith("L") ? param.substring(1, param.length() - 1).replace('/', '.')
                : param.isEmpty() ? "" : primitive(param.charAt(0));
        BusUtils.registerBus4Test((String) values.get("tag"), className, method, paramType, "",
                Integer.valueOf(1).equals(values.get("sticky")),
                values.containsKey("threadMode") ? (String) values.get("threadMode") : "POSTING",
                values.containsKey("priority") ? (Integer) values.get("priority") : 0);
    }

    private static String primitive(char c) {
        String[] names = {"Zboolean", "Iint", "Jlong", "Sshort", "Bbyte", "Ddouble", "Ffloat", "Cchar"};
        for (String name : names) {
            if (name.charAt(0) == c) {
                return name.substring(1);
            }
        }
        return String.valueOf(c);
    }
}
