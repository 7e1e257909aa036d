package text;

import java.util.regex.Pattern;

import kotlin.text.Regex;

/** Invented name of kotlin.text.Regex, kept for its nativePattern field; the pattern comes from Regex.toPattern(). */
public final class RegexPattern {
    public final Pattern nativePattern;

    public RegexPattern(String pattern) { this.nativePattern = new Regex(pattern).toPattern(); }
}
