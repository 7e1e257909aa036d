/*
 * Runs ConditionGrammar.rootRule over a condition string and returns the predicate tree. If
 * parsing throws anything, the input is logged and an EmptyPredicate is returned, so a bad string
 * evaluates to false instead of failing the caller.
 */
package conditions.parser;

import config.BuildConfigProvider;

import di.AppContainer;
import logging.Logger;

public final class PredicateParserImpl implements PredicateParser {

  public final BuildConfigProvider configProvider;

  public PredicateParserImpl(BuildConfigProvider buildConfigProvider) {
    this.configProvider = buildConfigProvider;
  }

  @Override
  public Predicate2 parse(String predicate) {
    try {
      return (Predicate2) cg.h_2.a_2.a(predicate).a(ConditionGrammar.rootRule);
    } catch (Throwable t) {
      configProvider.isDebug();

      Logger.log(AppContainer.get().getLogger(), "Exception parsing predicate \"" + predicate + '\"', t, new Object[0], 2);
      return new EmptyPredicate();
    }
  }
}
