package com.torrivo.data_engine.sources.databases.couchbase.expression;

import com.torrivo.data_engine.sources.databases.DbQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Conditions joined by OR, tested against a document's properties ("_id" is the document id). A
 * field is a property name or a dotted path into nested objects ("owner._id").
 * EQUALS, NOT_EQUALS and the comparisons hold only for a present, non-null field (NOT_EQUALS null:
 * present and non-null); numbers compare by value, also with a string that holds a number; strings
 * compare lexicographically. IN holds when the field equals an element of the collection, and for a
 * null or missing field when the collection holds null. IS_NULL_OR_MISSING ignores its value. LIKE is
 * SQL LIKE on strings (% any run of characters, _ one character).
 */
public class NestedExpression {
    /** The value of a path that leads nowhere. */
    public static final Object MISSING = new Object();

    private final List<String> fields = new ArrayList<>();
    private final List<DbQuery.WHERE> operators = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public static NestedExpression create(String field, DbQuery.WHERE operator, Object value) {
        return new NestedExpression().or(field, operator, value);
    }

    public NestedExpression or(String field, DbQuery.WHERE operator, Object value) {
        fields.add(field);
        operators.add(operator);
        values.add(value);
        return this;
    }

    public boolean matches(Map<String, Object> properties) {
        for (int i = 0; i < fields.size(); i++) {
            if (holds(valueAt(properties, fields.get(i)), operators.get(i), values.get(i))) return true;
        }
        return false;
    }

    public static Object valueAt(Map<String, Object> properties, String path) {
        Object value = properties;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(key)) return MISSING;
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    /** Sort order of any two values: missing, null, booleans, numbers, strings, arrays, objects. */
    public static int collate(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) return rank;
        if (a instanceof List) {
            List<?> x = (List<?>) a;
            List<?> y = (List<?>) b;
            for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
                int c = collate(x.get(i), y.get(i));
                if (c != 0) return c;
            }
            return Integer.compare(x.size(), y.size());
        }
        Integer c = compare(a, b);
        return c == null ? 0 : c;
    }

    private static int rank(Object value) {
        if (value == MISSING) return 0;
        if (value == null) return 1;
        if (value instanceof Boolean) return 2;
        if (value instanceof Number) return 3;
        if (value instanceof String) return 4;
        if (value instanceof List) return 5;
        return value instanceof Map ? 6 : 7;
    }

    private static boolean holds(Object field, DbQuery.WHERE operator, Object value) {
        boolean valued = field != MISSING && field != null;
        switch (operator) {
            case IS_NULL_OR_MISSING:
                return !valued;
            case IN:
                return in(field, value);
            case LIKE:
                return field instanceof String && value instanceof String && like((String) field, (String) value);
            case NOT_EQUALS:
                return valued && (value == null || !same(field, value));
            case EQUALS:
                return valued && value != null && same(field, value);
            default:
                Integer c = valued && value != null ? compare(field, value) : null;
                if (c == null) return false;
                if (operator == DbQuery.WHERE.GREATER_THAN) return c > 0;
                if (operator == DbQuery.WHERE.GREATER_THAN_OR_EQUALS) return c >= 0;
                return c <= 0;
        }
    }

    private static boolean in(Object field, Object value) {
        Collection<?> elements = value instanceof Collection ? (Collection<?>) value
                : value instanceof Object[] ? Arrays.asList((Object[]) value) : Collections.singletonList(value);
        for (Object element : elements) {
            if (element == null ? field == MISSING || field == null : field != MISSING && field != null && same(field, element)) return true;
        }
        return false;
    }

    private static boolean same(Object a, Object b) {
        Integer c = compare(a, b);
        return c != null ? c == 0 : Objects.equals(a, b);
    }

    /** Compares two numbers, two strings or two booleans; null when they do not compare. */
    private static Integer compare(Object a, Object b) {
        Double x = number(a);
        Double y = number(b);
        if (x != null && y != null && (a instanceof Number || b instanceof Number)) return Double.compare(x, y);
        if (a instanceof String && b instanceof String) return Integer.signum(((String) a).compareTo((String) b));
        if (a instanceof Boolean && b instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        return null;
    }

    private static Double number(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private static boolean like(String text, String pattern) {
        StringBuilder regex = new StringBuilder();
        StringBuilder literal = new StringBuilder();
        for (char ch : pattern.toCharArray()) {
            if (ch != '%' && ch != '_') {
                literal.append(ch);
                continue;
            }
            if (literal.length() > 0) regex.append(Pattern.quote(literal.toString()));
            literal.setLength(0);
            regex.append(ch == '%' ? ".*" : ".");
        }
        if (literal.length() > 0) regex.append(Pattern.quote(literal.toString()));
        return Pattern.compile(regex.toString(), Pattern.DOTALL).matcher(text).matches();
    }
}
