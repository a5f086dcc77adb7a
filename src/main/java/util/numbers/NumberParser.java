package util.numbers;

/**
 * Base of the safe number parsers.
 */
public abstract class NumberParser {
}
