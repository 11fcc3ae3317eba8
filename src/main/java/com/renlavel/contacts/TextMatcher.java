package com.renlavel.contacts;

/**
 * Text search of the contact list that understands Korean initial consonants: a keyword letter
 * such as "ㄱ" matches every syllable that starts with it (가, 각, 기 ...), other letters match
 * themselves. matches() is true when the keyword stands anywhere in the value.
 */
public final class TextMatcher {

	private static final char HANGUL_FIRST = 0xAC00;
	private static final char HANGUL_LAST = 0xD7A3;
	private static final int SYLLABLES_PER_INITIAL = 21 * 28;
	/** The 19 initial consonants, in syllable order, as compatibility jamo. */
	private static final String INITIALS = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";

	private TextMatcher() {
	}

	public static boolean matches(String value, String keyword) {
		if (value == null || keyword == null) return false;
		int last = value.length() - keyword.length();
		for (int start = 0; start <= last; start++) {
			int i = 0;
			while (i < keyword.length() && matchesChar(value.charAt(start + i), keyword.charAt(i))) i++;
			if (i == keyword.length()) return true;
		}
		return false;
	}

	private static boolean matchesChar(char value, char keyword) {
		if (value == keyword) return true;
		int initial = INITIALS.indexOf(keyword);
		if (initial < 0 || value < HANGUL_FIRST || value > HANGUL_LAST) return false;
		return (value - HANGUL_FIRST) / SYLLABLES_PER_INITIAL == initial;
	}
}
