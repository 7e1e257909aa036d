package feature

/** The FeatureFactory under the name the registration-gated features take it by. */
interface ConditionEvaluator : FeatureFactory
