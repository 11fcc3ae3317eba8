/*
 * A recursive-descent parser works out the value as it reads. evaluate makes a Parser over the
 * text and calls parseOr, and each level calls the next tighter one. So || binds loosest, then &&,
 * then comparisons, + and -, * and /, the unary operators, and finally numbers or brackets. All
 * levels share the one cursor pos, which take moves past a matched token after skipping spaces.
 */
package util

/**
 * Evaluates the target-package condition of an offerwall ad once its "{package}" placeholders
 * are replaced by 1.0 (installed) or 0.0 (not installed), e.g. "(1.0 + 0.0) * !0.0".
 *
 * Numbers, parentheses, + - * /, unary minus, comparisons (== != < <= > >=), ! and the logical
 * && || (also written & |) are understood; a comparison or logical operator gives 1.0 for true and
 * 0.0 for false, and a value counts as true when it is not 0. Anything else throws
 * IllegalArgumentException.
 */
object ExpressionEvaluator {

    fun evaluate(expression: String): Double {
        val parser = Parser(expression)
        val value = parser.parseOr()
        parser.skipSpaces()
        // Leftover text, such as the second number in "1 2", makes the whole expression fail
        // rather than being ignored.
        require(parser.atEnd()) { "Unexpected '${expression.substring(parser.pos)}' in $expression" }
        return value
    }

    private class Parser(private val text: String) {
        var pos = 0

        fun atEnd() = pos >= text.length

        fun skipSpaces() {
            while (!atEnd() && text[pos].isWhitespace()) pos++
        }

        private fun take(token: String): Boolean {
            skipSpaces()
            if (text.startsWith(token, pos)) {
                pos += token.length
                return true
            }
            return false
        }

        private fun Boolean.toValue() = if (this) 1.0 else 0.0

        fun parseOr(): Double {
            var left = parseAnd()
            // "||" is tried before "|" so a doubled bar is taken whole; the other order would
            // leave a bar for parsePrimary, which rejects it.
            while (take("||") || take("|")) {
                val right = parseAnd()
                // Both sides are always parsed and evaluated, with no shortcut: "0 | 1" gives 1.0.
                left = (left != 0.0 || right != 0.0).toValue()
            }
            return left
        }

        private fun parseAnd(): Double {
            var left = parseComparison()
            while (take("&&") || take("&")) {
                val right = parseComparison()
                left = (left != 0.0 && right != 0.0).toValue()
            }
            return left
        }

        private fun parseComparison(): Double {
            var left = parseSum()
            while (true) {
                left = when {
                    take("==") -> (left == parseSum()).toValue()
                    take("!=") -> (left != parseSum()).toValue()
                    // Two-character operators come before their one-character prefixes.
                    // Comparisons chain left to right, so "1 < 2 < 3" becomes 1.0 < 3, which gives
                    // 1.0.
                    take("<=") -> (left <= parseSum()).toValue()
                    take(">=") -> (left >= parseSum()).toValue()
                    take("<") -> (left < parseSum()).toValue()
                    take(">") -> (left > parseSum()).toValue()
                    else -> return left
                }
            }
        }

        private fun parseSum(): Double {
            var left = parseProduct()
            while (true) {
                left = when {
                    take("+") -> left + parseProduct()
                    take("-") -> left - parseProduct()
                    else -> return left
                }
            }
        }

        private fun parseProduct(): Double {
            var left = parseUnary()
            while (true) {
                left = when {
                    take("*") -> left * parseUnary()
                    // Dividing by zero raises nothing: "1 / 0" gives Infinity, which counts as
                    // true.
                    take("/") -> left / parseUnary()
                    else -> return left
                }
            }
        }

        private fun parseUnary(): Double = when {
            take("!") -> (parseUnary() == 0.0).toValue()
            take("-") -> -parseUnary()
            take("+") -> parseUnary()
            else -> parsePrimary()
        }

        private fun parsePrimary(): Double {
            if (take("(")) {
                val value = parseOr()
                require(take(")")) { "Missing ')' in $text" }
                return value
            }
            skipSpaces()
            val start = pos
            while (!atEnd() && (text[pos].isDigit() || text[pos] == '.')) pos++
            require(pos > start) { "Number expected at $start in $text" }
            return text.substring(start, pos).toDouble()
        }
    }
}
