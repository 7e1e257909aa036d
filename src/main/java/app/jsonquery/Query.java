/*
 * Evaluates a tree of query nodes against kotlinx JSON elements, where every node turns an input
 * element into a result element through apply. Composite nodes (Filter, Path2, Not, Logic) hold
 * child queries and call their apply on the input or on values derived from it, so evaluation
 * recurses down the tree. Path2 feeds each child's output into the next child, while Logic hands
 * both side queries and the input to an Operator constant, which decides how to evaluate and
 * combine them. Sort, Unique and Flatten return non-array input unchanged, while Index and Key
 * return JsonNull for missing or mismatched values.
 */
package app.jsonquery;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

import cl.c_2;
import xl.g_2;

// Node types of a JsonQuery tree

public abstract class Query {
    /**
     * Apply the query to the given JSON element
     */
    public abstract JsonElement apply(JsonElement json);

    /**
     * Leaf of the query tree, yields a constant json value regardless of the input
     */
    public static final class Json extends Query {
        public final JsonElement json;

        public Json(JsonElement json) {
            this.json = json;
        }

        @Override
        public JsonElement apply(JsonElement json) {
            // The argument is ignored and the stored element is returned, so this node acts as a
            // literal operand, for example the constant side of an EQ comparison.
            return this.json;
        }

        @Override
        public String toString() {
            return "Json(" + this.json + ")";
        }
    }

    /**
     * JsonQuery filter
     */
    public static final class Filter extends Query {
        public final Query filter;

        public Filter(Query filter) {
            this.filter = filter;
        }

        @Override
        public JsonElement apply(JsonElement json) {
            // For arrays the predicate is applied to each element separately, and elements whose
            // result is truthy are kept in their original order, so the output may be shorter than
            // the input.
            if (json instanceof JsonArray) {
                return new JsonArray(((JsonArray) json).stream().filter(it -> QueryUtils.isTruthy(filter.apply(it))).collect(Collectors.toList()));
            } else {
                // Non-array input is tested as a whole. It is returned unchanged when the
                // predicate result is truthy, and otherwise replaced by JsonNull rather than by an
                // empty array.
                return QueryUtils.isTruthy(filter.apply(json)) ? json : JsonNull.INSTANCE;
            }
        }

        @Override
        public String toString() {
            return "Filter(" + this.filter + ")";
        }
    }

    /**
     * JsonQuery sort
     */
    public static final class Sort extends Query {
        public static final Sort INSTANCE = new Sort();

        @Override
        public JsonElement apply(JsonElement json) {
            if (json instanceof JsonArray) {
                // Stream.sorted is stable on this ordered stream, so elements the comparator ranks
                // as equal keep their input order.
                return new JsonArray(((JsonArray) json).stream()
                        .sorted((a, b) -> c_2.c(QueryUtils.toComparable(a), QueryUtils.toComparable(b)))
                        .collect(Collectors.toList()));
            } else {
                return json;
            }
        }

        @Override
        public String toString() {
            return "Sort";
        }
    }

    /**
     * JsonQuery Unique - removes duplicates from an array
     */
    public static final class Unique extends Query {
        public static final Unique INSTANCE = new Unique();

        @Override
        public JsonElement apply(JsonElement json) {
            if (json instanceof JsonArray) {
                // Stream.distinct uses the elements' equals and keeps the first occurrence of each
                // in encounter order, so [1,2,1] yields [1,2].
                return new JsonArray(((JsonArray) json).stream().distinct().collect(Collectors.toList()));
            } else {
                return json;
            }
        }

        @Override
        public String toString() {
            return "Unique";
        }
    }

    /**
     * JsonQuery Flatten - flattens nested arrays by one level
     */
    public static final class Flatten extends Query {
        public static final Flatten INSTANCE = new Flatten();

        @Override
        public JsonElement apply(JsonElement json) {
            if (json instanceof JsonArray) {
                var result = new ArrayList<JsonElement>();
                for (var v: (JsonArray) json) {
                    // Only one level is removed: [[1,[2]],3] becomes [1,[2],3], because the inner
                    // [2] is added as a single element.
                    if (v instanceof JsonArray) {
                        result.addAll(((JsonArray) v).stream().collect(Collectors.toList()));
                    } else {
                        result.add(v);
                    }
                }
                return new JsonArray(result);
            } else {
                return json;
            }
        }

        @Override
        public String toString() {
            return "Flatten";
        }
    }

    /**
     * JsonQuery Count - counts the elements for arrays and objects, and 1 for other truthy values.
     */
    public static final class Count extends Query {
        public static final Count INSTANCE = new Count();

        @Override
        public JsonElement apply(JsonElement json) {
            // The result stays 0 for input that is neither a container nor truthy. Containers are
            // counted by size without a truthiness check, so an empty array gives 0 and
            // {"a":1,"b":2} gives 2.
            int result = 0;
            if (json instanceof JsonArray) {
                result = ((JsonArray) json).size();
            } else if (json instanceof JsonObject) {
                result = ((JsonObject) json).size();
            } else if (QueryUtils.isTruthy(json)) {
                result = 1;
            }
            return g_2.c(result);
        }

        @Override
        public String toString() {
            return "Count";
        }
    }

    /**
     * JsonQuery Index select query; negative indices count from the end of the array
     */
    public static final class Index extends Query {
        public final int index;

        public Index(int index) {
            this.index = index;
        }

        @Override
        public JsonElement apply(JsonElement json) {
            if (json instanceof JsonArray) {
                // A negative index is shifted by the array size. With size 3, -1 becomes 2 (the
                // last element), while -4 becomes -1, which the bounds check below rejects.
                int index = this.index + (this.index < 0 ? ((JsonArray) json).size() : 0);
                if (index < 0 || index >= ((JsonArray) json).size()) {
                    return JsonNull.INSTANCE;
                } else {
                    return ((JsonArray) json).get(index);
                }
            } else {
                // Objects and primitives have no positions, so any non-array input yields
                // JsonNull.
                return JsonNull.INSTANCE;
            }
        }

        @Override
        public String toString() {
            return "Index(" + this.index + ")";
        }
    }

    /**
     * JsonQuery identity query
     */
    public static final class Current extends Query {
        public static final Current INSTANCE = new Current();

        @Override
        public JsonElement apply(JsonElement json) {
            // Identity lets a tree refer to the input itself, for example as an operand inside
            // Logic or Filter.
            return json;
        }

        @Override
        public String toString() {
            return "Current";
        }
    }

    /**
     * JsonQuery navigation query, applies each query in order to the result of the previous one
     */
    public static final class Path2 extends Query {
        public final List<Query> queries;

        @SuppressWarnings("unchecked")
        public Path2(List<? extends Query> queries) {
            // The cast only changes the static type. The caller's list is stored as given, so
            // changing that list later changes the steps this path runs.
            this.queries = (List<Query>) queries;
        }

        @Override
        public JsonElement apply(JsonElement json) {
            // Each step's output becomes the next step's input, so Key("a") then Index(0) on
            // {"a":[5,6]} yields 5. An empty list returns the input unchanged.
            for (var query: queries)
                json = query.apply(json);
            return json;
        }

        @Override
        public String toString() {
            // Child forms are joined with dots, for example Path(Key("a").Index(0)).
            return "Path(" + queries.stream().map(it -> it.toString()).collect(Collectors.joining(".")) + ")";
        }
    }

    /**
     * Binary operators of a Logic query
     */
    public enum Operator {
        EQ("==") {
            @Override
            public JsonElement eval(Query lhq, Query rhq, JsonElement json) {
                // Both EQ and NE evaluate their two queries against the same input element before
                // comparing.
                return g_2.a(QueryUtils.jsonEquals(lhq.apply(json), rhq.apply(json)));
            }
        },
        NE("!=") {
            @Override
            public JsonElement eval(Query lhq, Query rhq, JsonElement json) {
                return g_2.a(!QueryUtils.jsonEquals(lhq.apply(json), rhq.apply(json)));
            }
        },
        GT(">") {
            @Override
            public JsonElement eval(Query lhq, Query rhq, JsonElement json) {
                // The ordering operators evaluate both sides fully, and their result comes from
                // the sign of compareTo between the toComparable forms of the two values.
                return g_2.a(QueryUtils.toComparable(lhq.apply(json)).compareTo(QueryUtils.toComparable(rhq.apply(json))) > 0);
            }
        },
        GTE(">=") {
            @Override
            public JsonElement eval(Query lhq, Query rhq, JsonElement json) {
                return g_2.a(QueryUtils.toComparable(lhq.apply(json)).compareTo(QueryUtils.toComparable(rhq.apply(json))) >= 0);
            }
        },
        LT("<") {
            @Override
            public JsonElement eval(Query lhq, Query rhq, JsonElement json) {
                return g_2.a(QueryUtils.toComparable(lhq.apply(json)).compareTo(QueryUtils.toComparable(rhq.apply(json))) < 0);
            }
        },
        LTE("<=") {
            @Override
            public JsonElement eval(Query lhq, Query rhq, JsonElement json) {
                return g_2.a(QueryUtils.toComparable(lhq.apply(json)).compareTo(QueryUtils.toComparable(rhq.apply(json))) <= 0);
            }
        },
        MAP("@") {
            @Override
            public JsonElement eval(Query lhq, Query rhq, JsonElement json) {
                // The left query selects the value to map over. If that value is an array, the
                // right query runs on each element, so Key("items") @ Key("id") on
                // {"items":[{"id":1},{"id":2}]} yields [1,2].
                var value = lhq.apply(json);
                if (value instanceof JsonArray) {
                    return new JsonArray(((JsonArray) value).stream().map(it -> rhq.apply(it)).collect(Collectors.toList()));
                } else {
                    // A non-array left value is passed to the right query once, without wrapping
                    // it in an array.
                    return rhq.apply(value);
                }
            }
        },
        TYPEQ("=@") {
            @Override
            public JsonElement eval(Query lhq, Query rhq, JsonElement json) {
                return g_2.a(QueryUtils.typeEquals(lhq.apply(json), rhq.apply(json)));
            }
        },
        NOTYPEQ("!=@") {
            @Override
            public JsonElement eval(Query lhq, Query rhq, JsonElement json) {
                return g_2.a(!QueryUtils.typeEquals(lhq.apply(json), rhq.apply(json)));
            }
        },
        AND("&&") {
            @Override
            public JsonElement eval(Query lhq, Query rhq, JsonElement json) {
                // Java's && short-circuits, so the right query is not evaluated when the left
                // result is not truthy. OR likewise skips the right query when the left result is
                // truthy.
                return g_2.a(QueryUtils.isTruthy(lhq.apply(json)) && QueryUtils.isTruthy(rhq.apply(json)));
            }
        },
        OR("||") {
            @Override
            public JsonElement eval(Query lhq, Query rhq, JsonElement json) {
                return g_2.a(QueryUtils.isTruthy(lhq.apply(json)) || QueryUtils.isTruthy(rhq.apply(json)));
            }
        };

        /**
         * The symbol is kept only for display and is read by Logic.toString through getOp.
         */
        private final String op;

        public String getOp() {
            return op;
        }

        /**
         * Implementations receive the side queries unevaluated, so each constant controls whether,
         * in what order, and on which values the sides are applied.
         */
        public abstract JsonElement eval(Query lhs, Query rhs, JsonElement input);

        private Operator(String op) {
            this.op = op;
        }
    }

    /**
     * JsonQuery key selector, applied to an object or to each object of an array
     */
    public static final class Key extends Query {
        public final String key;

        public Key(String key) {
            this.key = key;
        }

        @Override
        public JsonElement apply(JsonElement json) {
            if (json instanceof JsonObject) {
                var value = ((JsonObject) json).get(key);
                // A missing key is returned as JsonNull instead of Java null, so later steps
                // always receive an element.
                return value != null ? value : JsonNull.INSTANCE;
            } else if (json instanceof JsonArray) {
                // Each array element maps to exactly one result, and non-objects and missing keys
                // become JsonNull, so [{"k":1},2] yields [1,null] and the output keeps the input
                // length.
                return new JsonArray(((JsonArray) json).stream().map(it -> {
                    if (it instanceof JsonObject) {
                        var value = ((JsonObject) it).get(key);
                        return value != null ? value : JsonNull.INSTANCE;
                    } else { return JsonNull.INSTANCE; }
                }).collect(Collectors.toList()));
            } else {
                return JsonNull.INSTANCE;
            }
        }

        @Override
        public String toString() {
            return "Key(\"" + this.key + "\")";
        }
    }

    /**
     * JsonQuery logic "logical not"
     */
    public static final class Not extends Query {
        public final Query query;

        public Not(Query query) {
            this.query = query;
        }

        @Override
        public JsonElement apply(JsonElement json) {
            // The child's result is reduced to truthiness and then negated, so the result does not
            // depend on the child's JSON type beyond its truthiness.
            return g_2.a(!QueryUtils.isTruthy(query.apply(json)));
        }

        @Override
        public String toString() {
            return "Not(" + this.query + ")";
        }
    }

    /**
     * JsonQuery binary expression query, combining two queries with an operator
     */
    public static final class Logic extends Query {
        public final Query lhs;
        public final Operator op;
        public final Query rhs;

        public Logic(Query lhs, Operator op, Query rhs) {
            this.lhs = lhs;
            this.op = op;
            this.rhs = rhs;
        }

        @Override
        public JsonElement apply(JsonElement json) {
            // Evaluation of both sides is left entirely to the operator, which is why MAP can
            // apply the right query per element and AND can skip it.
            return op.eval(lhs, rhs, json);
        }

        @Override
        public String toString() {
            // The operator symbol is placed directly between the two operand forms, for example
            // Logic(Key("a")==Json(1)).
            return "Logic(" + this.lhs + "" + this.op.getOp() + "" + this.rhs +")";
        }
    }
}
