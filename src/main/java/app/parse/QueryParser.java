package app.parse;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;

import java.util.Deque;

/**
 * Reads a packed tree of reversed key segments into a map of keys to their {@link AppState2} values.
 */
@GwtCompatible
public final class QueryParser {

	public static final Joiner joiner = Joiner.on("");

	/**
	 * Parses one node starting at {@code beginIndex} and returns the number of characters consumed.
	 */
	public static int parseSegment(final Deque<CharSequence> segments, final CharSequence query, final int beginIndex, final ImmutableMap.Builder<String, AppState2> mapBuilder) {
		int i;
		final int length = query.length();
		char c = '\0';
		// Stops at the first delimiter. If none is found, c holds the last character read, or '\0'
		// when beginIndex is already at the end.
		for (i = beginIndex; i < length; i++) {
			c = query.charAt(i);
			if (c == ':' || c == '!' || c == '?' || c == ',' || c == '&')
				break;
		}
		// push adds at the head, so the joined key puts the innermost segment first. Example:
		// "ba:c,," stores "ab", then "c" + "ab" = "cab".
		segments.push(reverse2(query.subSequence(beginIndex, i)));
		if (c == '!' || c == '?' || c == ':' || c == ',') {
			final String key = joiner.join(segments);
			// An empty key, such as one from a leading delimiter, is not stored.
			if (key.length() > 0)
				mapBuilder.put(key, AppState2.fromCode(c));
		}
		// Steps over the delimiter. When input ends with no delimiter, this counts one past the
		// length, which still ends parse's loop.
		i++;

		// '?' and ',' close a leaf. The other delimiters read children until a '?' or ',' follows
		// one.
		if (c != '?' && c != ',')
			while (i < length) {
				i += parseSegment(segments, query, i, mapBuilder);
				if (query.charAt(i) == '?' || query.charAt(i) == ',') {
					i += 1;
					break;
				}
			}
		// Removes this segment so sibling nodes don't inherit it.
		segments.pop();
		return i - beginIndex;
	}

	/**
	 * @param queryParams the packed tree to read
	 * @return a map of string keys to AppState2 values
	 */

	public static ImmutableMap<String, AppState2> parse(final CharSequence queryParams) {
		final ImmutableMap.Builder<String, AppState2> mapBuilder = ImmutableMap.builder();
		final int length = queryParams.length();
		for (int i = 0; i < length; ) {
			// Each top-level node starts with an empty prefix.
			i += parseSegment(Queues.<CharSequence>newArrayDeque(), queryParams, i, mapBuilder);
		}
		// Throws if the same key appears twice.
		return mapBuilder.buildOrThrow();
	}

	public static CharSequence reverse2(final CharSequence s) {
		return new StringBuilder(s).reverse();
	}
}
