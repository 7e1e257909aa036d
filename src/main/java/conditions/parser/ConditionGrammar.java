/*
 * Builds, once at class load, the parser rules for condition strings made of ids joined by AND,
 * OR, NOT and parentheses. predicateRule and ExpressionLoop call each other: predicateRule accepts
 * a NOT, an id or a parenthesized expression, and ExpressionLoop parses one predicateRule followed
 * by ExpressionStep operator steps. PredicateParserImpl runs rootRule.
 */
package conditions.parser;

import cg.b0_2;
import cg.c0_2;
import cg.d0_2;
import cg.p_2;
import cg.t;
import cg.u_2;
import cg.v;
import cg.y_2;
import cg.z_2;

public final class ConditionGrammar {

  public static final b0_2 whitespaceSkipper;

  public static final c0_2 andRule;

  public static final c0_2 orRule;

  public static final u_2 predicateRule;

  public static final cg.i_2 rootRule;

  static {
    b0_2 whitespace = t.f(WhitespaceCheck.INSTANCE);
    whitespaceSkipper = t.e(cg.g_2.e(WhitespaceSkipper.INSTANCE));
    b0_2 identifierStart = cg.g_2.e(IdentifierStartPredicate.INSTANCE);
    cg.i_2 idRule = y_2.k(identifierStart, t.f(new z_2(IdentifierPartPredicate.INSTANCE, NumericCheck.INSTANCE)));
    p_2 notCheckedId = new p_2(c.d_2.e("NOT"), idRule);
    p_2 andCheckedId = new p_2(c.d_2.e("AND"), notCheckedId);
    b0_2 idPredicateRule = d0_2.m(new p_2(c.d_2.e("OR"), andCheckedId), IdPredicateFactory.INSTANCE);
    andRule = new c0_2(Operator.AND, c.d_2.e("AND"));
    orRule = new c0_2(Operator.OR, c.d_2.e("OR"));
    u_2 notOrId = v.c(cg.j_2.f(NotParser.INSTANCE), idPredicateRule);
    b0_2 openParen = cg.g_2.d('(');
    // This is used before predicateRule is assigned, which works because ExpressionLoop reads
    // ConditionGrammar.predicateRule only when it runs during a parse, after this block has
    // finished.
    ExpressionLoop expression = ExpressionLoop.INSTANCE;
    // a NOT expression, an id, or a whole expression in parentheses
    predicateRule = v.c(notOrId, c.j_2.c(c.j_2.d(openParen, c.j_2.e(expression, whitespace)), cg.g_2.d(')')));
    rootRule = c.j_2.c(c.j_2.e(expression, whitespace), cg.o.a);
  }

  /**
   * '{' and '[' come right after 'z' and 'Z', so 'z' (122) and 'Z' (90) pass. Digits fail here and
   * are checked by NumericCheck instead.
   */
  public static boolean isAlpha(char c) {
    return (c >= 'a' && c < '{') || (c >= 'A' && c < '[') || c == '_' || c == '-';
  }
}
