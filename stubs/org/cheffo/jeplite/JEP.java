/*
 * Stand-in for JEPLite's JEP (org.cheffo.jeplite), the expression evaluator, written from
 * CalculatorPad's use: parseExpression reads numbers, + - * /, unary signs and parentheses into
 * postfix order; getValue evaluates that on the given DoubleStack. A malformed expression makes
 * getValue throw.
 */
package org.cheffo.jeplite;

import org.cheffo.jeplite.util.DoubleStack;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike JEPLite's JEP, which also evaluates variables and functions, this stub parses plain
 * arithmetic only, so a name such as x or sin(1) fails with "number expected" at position 0.
 */
public class JEP {
    /** Postfix program: Double operands and Character operators ('~' is unary minus). */
    private final List<Object> mProgram = new ArrayList<>();
    private String mExpr;
    private int mPos;
    private String mError;

    public void parseExpression(String expression) {
        mProgram.clear();
        mError = null;
        mExpr = expression == null ? "" : expression;
        mPos = 0;
        try {
            expr();
            skipSpaces();
            if (mPos < mExpr.length()) throw error("unexpected '" + mExpr.charAt(mPos) + "'");
        } catch (IllegalArgumentException e) {
            mError = e.getMessage();
            mProgram.clear();
        }
    }

    public double getValue(DoubleStack stack) {
        if (mError != null) throw new IllegalArgumentException(mError);
        if (mProgram.isEmpty()) throw new IllegalArgumentException("no expression");
        stack.clear();
        for (Object op : mProgram) {
            if (op instanceof Double) {
                stack.push((Double) op);
                continue;
            }
            char c = (Character) op;
            if (c == '~') {
                stack.push(-stack.pop());
                continue;
            }
            double b = stack.pop();
            double a = stack.pop();
            stack.push(c == '+' ? a + b : c == '-' ? a - b : c == '*' ? a * b : a / b);
        }
        return stack.pop();
    }

    // expr := term (('+' | '-') term)*
    private void expr() {
        term();
        for (char c = peek(); c == '+' || c == '-'; c = peek()) {
            mPos++;
            term();
            mProgram.add(c);
        }
    }

    // term := unary (('*' | '/') unary)*
    private void term() {
        unary();
        for (char c = peek(); c == '*' || c == '/'; c = peek()) {
            mPos++;
            unary();
            mProgram.add(c);
        }
    }

    // unary := ('+' | '-') unary | '(' expr ')' | number
    private void unary() {
        char c = peek();
        if (c == '+' || c == '-') {
            mPos++;
            unary();
            if (c == '-') mProgram.add('~');
        } else if (c == '(') {
            mPos++;
            expr();
            if (peek() != ')') throw error("')' expected");
            mPos++;
        } else {
            int start = mPos;
            while (mPos < mExpr.length() && (Character.isDigit(mExpr.charAt(mPos)) || mExpr.charAt(mPos) == '.')) mPos++;
            if (start == mPos) throw error("number expected");
            try {
                mProgram.add(Double.parseDouble(mExpr.substring(start, mPos)));
            } catch (NumberFormatException e) {
                throw error("bad number " + mExpr.substring(start, mPos));
            }
        }
    }

    private char peek() {
        skipSpaces();
        return mPos < mExpr.length() ? mExpr.charAt(mPos) : '\0';
    }

    private void skipSpaces() {
        while (mPos < mExpr.length() && Character.isWhitespace(mExpr.charAt(mPos))) mPos++;
    }

    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + " at " + mPos + " in \"" + mExpr + "\"");
    }
}
