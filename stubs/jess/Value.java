/*
 * Stand-in for the Jess rule engine's Value (not the original): a number (RU.INTEGER or RU.FLOAT)
 * or a symbol or string, as stored and fetched by Rete.
 */
package jess;

public class Value {
	private final int type;
	private final double number;
	private final String text;

	/** A number of the given type, RU.INTEGER (the fraction is dropped) or RU.FLOAT. */
	public Value(double number, int type) throws JessException {
		if (type != RU.INTEGER && type != RU.FLOAT)
			throw new JessException("Value: type " + type + " is not a number type");
		this.type = type;
		this.number = type == RU.INTEGER ? (long) number : number;
		this.text = null;
	}

	/** A symbol (RU.SYMBOL) or string (RU.STRING). */
	Value(String text, int type) {
		this.type = type;
		this.number = 0;
		this.text = text;
	}

	static Value symbol(boolean b) {
		return new Value(b ? "TRUE" : "FALSE", RU.SYMBOL);
	}

	int type() {
		return type;
	}

	boolean isNumber() {
		return text == null;
	}

	/** False only for the symbol FALSE, as in a rule's test. */
	boolean isTrue() {
		return !(type == RU.SYMBOL && "FALSE".equals(text));
	}

	String text() {
		return text;
	}

	public int intValue(Context c) throws JessException {
		return (int) floatValue(c);
	}

	public double floatValue(Context c) throws JessException {
		if (!isNumber())
			throw new JessException("Value: " + this + " is not a number");
		return number;
	}

	public String toString() {
		if (type == RU.STRING)
			return '"' + text + '"';
		if (type == RU.SYMBOL)
			return text;
		return type == RU.INTEGER ? Long.toString((long) number) : Double.toString(number);
	}
}
