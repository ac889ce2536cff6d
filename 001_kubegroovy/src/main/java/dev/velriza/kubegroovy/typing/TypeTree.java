/*
 * Parses a type string into an immutable tree of name, type arguments and array depth. parse runs
 * a recursive-descent Parser whose only state is a cursor index shared by all its helpers: type
 * reads a dotted name, then an optional angle-bracketed list by recursing into itself, then "[]"
 * pairs. Any failure returns null up the call chain.
 */
package dev.velriza.kubegroovy.typing;

import java.util.ArrayList;
import java.util.List;

/**
 * A type expression as structured data rather than as a display string: the type name, its
 * type arguments and its array depth.
 */
public record TypeTree(String name, List<TypeTree> args, int arrays) {
    public TypeTree(String name, List<TypeTree> args, int arrays) {
        if (name == null || name.isBlank()) throw new IllegalArgumentException("TypeTree needs a name");
        // A null list becomes empty, and List.copyOf keeps later changes to the caller's list out
        // of the record.
        args = List.copyOf(args == null ? List.of() : args);
        if (arrays < 0) throw new IllegalArgumentException("TypeTree arrays cannot be negative");
        this.name = name; this.args = args; this.arrays = arrays;
    }

    /**
     * Parses a type string such as {@code Map<String, List<Integer>>[]} into a tree.
     *
     * <p>Returns null on malformed input rather than guessing.
     */
    public static TypeTree parse(String s) {
        if (s == null) return null;
        Parser p = new Parser(s);
        TypeTree t = p.type();
        if (t == null) return null;
        // Trailing text such as the "x" in "List<String> x" makes the whole parse return null
        // rather than the prefix.
        p.ws();
        return p.done() ? t : null;
    }

    private static final class Parser {
        private final String text;
        private int i;

        private Parser(String text) { this.text = text; this.i = 0; }

        private boolean done() { return i >= text.length(); }
        private char peek() { return done() ? '\0' : text.charAt(i); }
        private char peekNext() { return i + 1 >= text.length() ? '\0' : text.charAt(i + 1); }
        private void ws() { while (!done() && Character.isWhitespace(text.charAt(i))) i++; }

        private TypeTree type() {
            ws();
            String name = name();
            if (name == null) return null;
            ws();
            List<TypeTree> args = List.of();
            // In "Map<String, List<Integer>>" the inner call consumes "List<Integer>" including
            // its own '>', leaving the outer '>' for this call; "<>" fails because the first
            // argument has no name.
            if (peek() == '<') {
                i++;
                ArrayList<TypeTree> collected = new ArrayList<>();
                TypeTree first = type();
                if (first == null) return null;
                collected.add(first);
                ws();
                while (peek() == ',') {
                    i++;
                    TypeTree next = type();
                    if (next == null) return null;
                    collected.add(next);
                    ws();
                }
                if (peek() != '>') return null;
                i++;
                args = collected;
            }
            int arrays = 0;
            while (true) {
                ws();
                // Both characters must match, so "[ ]" or a lone "[" ends the loop and leaves text
                // that makes parse fail.
                if (peek() != '[' || peekNext() != ']') break;
                arrays++;
                i += 2;
            }
            return new TypeTree(name, args, arrays);
        }

        // Reads a dotted name; null unless every segment is a valid Java identifier.
        private String name() {
            int start = i;
            while (!done()) {
                char c = text.charAt(i);
                // Dots are accepted freely here; the segment check below rejects "a..b", a leading
                // or trailing dot, or a segment like "1x".
                if (Character.isJavaIdentifierPart(c) || c == '.') i++;
                else break;
            }
            if (i == start) return null;
            String name = text.substring(start, i);
            // The -1 limit keeps trailing empty segments, so "java.util." is rejected.
            for (String part : name.split("\\.", -1)) {
                if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) return null;
                for (int j = 1; j < part.length(); j++) if (!Character.isJavaIdentifierPart(part.charAt(j))) return null;
            }
            return name;
        }
    }
}
