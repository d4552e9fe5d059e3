package proj.pfilter;

import java.util.regex.Pattern;

/**
 * A censoring rule: every match of its pattern is replaced with its replacement text.
 */
public class Rule
{
    private final Pattern pattern;
    private final String  replacement;
    
    public Rule(Pattern pattern, String replacement)
    {
        this.pattern = pattern;
        this.replacement = replacement;
    }
    public String apply(String msg)
    {
        // $ and \ in the replacement act as group references and escapes, as in
        // Matcher.replaceAll.
        return pattern.matcher(msg).replaceAll(replacement);
    }
}
