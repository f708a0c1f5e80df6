/*
 * Stand-in for the Jess rule engine's Rete (not the original): a small interpreter of the part of
 * the rule language the project's rule files use.
 *   commands: (batch file) (reset) (assert (fact ...)) (run) (defrule ...) and any expression
 *   rules:    (defrule NAME ["doc"] (fact ...) ... (test EXPR) ... => ACTION ...), where a fact
 *             pattern is matched literally and every test must hold when its facts are asserted
 *   functions: (store NAME EXPR) (fetch NAME) + - * / abs < > <= >= = <> and or not
 *   literals: integers, floats, symbols (TRUE, FALSE, nil, ...) and "strings"; ; starts a comment
 * The store, shared by store/fetch here and in the rules, survives (reset); fetch answers null (in
 * a rule: nil) for a name never stored. Activations fire in the order they arose, the rules
 * matching one new fact in the order they were defined; each fires once per match.
 * (batch file) reads the file relative to the working directory, else from the class path.
 */
package jess;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Rete {
	private static final Value NIL = new Value("nil", RU.SYMBOL);

	private final Map<String, Value> stored = new HashMap<String, Value>();
	private final List<Rule> rules = new ArrayList<Rule>();
	private final List<List<Value>> facts = new ArrayList<List<Value>>();
	private final List<Activation> agenda = new ArrayList<Activation>();

	public Rete() {
	}

	/** Parses and runs the command(s), answering the value of the last. */
	public Value executeCommand(String command) throws JessException {
		Value last = NIL;
		for (Object form : parse(command))
			last = eval(form);
		return last;
	}

	/** Stores a value under the name, answering the value it had before (or null). */
	public Value store(String name, Value v) throws JessException {
		return stored.put(name, v);
	}

	/** The value last stored under the name, or null. */
	public Value fetch(String name) throws JessException {
		return stored.get(name);
	}

	// ---- rules, facts and the agenda

	private static class Rule {
		final String name;
		final List<List<Object>> patterns = new ArrayList<List<Object>>();
		final List<Object> tests = new ArrayList<Object>();
		final List<Object> actions = new ArrayList<Object>();

		Rule(String name) {
			this.name = name;
		}
	}

	private static class Activation {
		final Rule rule;

		Activation(Rule rule) {
			this.rule = rule;
		}
	}

	private Value defrule(List<Object> form) throws JessException {
		if (form.size() < 2 || !isSymbol(form.get(1)))
			throw new JessException("defrule: a rule needs a name");
		Rule rule = new Rule(((Value) form.get(1)).text());
		int i = 2;
		if (i < form.size() && form.get(i) instanceof Value && ((Value) form.get(i)).type() == RU.STRING)
			i++;
		for (; i < form.size() && !isSymbol(form.get(i), "=>"); i++) {
			if (!(form.get(i) instanceof List))
				throw new JessException("defrule " + rule.name + ": bad pattern " + form.get(i));
			List<Object> ce = list(form.get(i));
			// (declare ...) forms are skipped below, so a salience set there changes nothing here;
			// Jess orders firing by salience.
			if (isSymbol(ce.get(0), "test")) {
				if (ce.size() != 2)
					throw new JessException("defrule " + rule.name + ": test takes one expression");
				rule.tests.add(ce.get(1));
			} else if (isSymbol(ce.get(0), "declare"))
				continue;
			else {
				// A pattern with a ?variable is rejected here; Jess binds such variables and
				// matches them against every fact.
				for (Object field : ce)
					if (!(field instanceof Value) || ((Value) field).text() != null && ((Value) field).text().startsWith("?"))
						throw new JessException("defrule " + rule.name + ": only literal fact patterns are supported");
				rule.patterns.add(ce);
			}
		}
		if (i == form.size())
			throw new JessException("defrule " + rule.name + ": missing =>");
		if (rule.patterns.isEmpty())
			throw new JessException("defrule " + rule.name + ": needs a fact pattern");
		rule.actions.addAll(form.subList(i + 1, form.size()));
		for (int r = 0; r < rules.size(); r++)
			if (rules.get(r).name.equals(rule.name))
				rules.remove(r);
		rules.add(rule);
		for (List<Value> fact : facts)
			activate(rule, fact);
		return Value.symbol(true);
	}

	private Value assertFact(List<Object> form) throws JessException {
		for (Object f : form.subList(1, form.size())) {
			if (!(f instanceof List) || list(f).isEmpty() || !isSymbol(list(f).get(0)))
				throw new JessException("assert: bad fact " + f);
			List<Value> fact = new ArrayList<Value>();
			for (Object field : list(f))
				fact.add(eval(field));
			if (indexOf(fact) >= 0)
				continue;
			facts.add(fact);
			for (Rule rule : rules)
				activate(rule, fact);
		}
		// This answers TRUE even when a fact was a duplicate and skipped; Jess answers the new
		// fact's id, or FALSE for a duplicate.
		return Value.symbol(true);
	}

	private int indexOf(List<Value> fact) {
		for (int i = 0; i < facts.size(); i++)
			if (same(facts.get(i), fact))
				return i;
		return -1;
	}

	private static boolean same(List<?> a, List<?> b) {
		if (a.size() != b.size())
			return false;
		for (int i = 0; i < a.size(); i++)
			if (!a.get(i).toString().equals(b.get(i).toString()))
				return false;
		return true;
	}

	/**
	 * Puts the rule on the agenda when the new fact matches one of its patterns, every other
	 * pattern matches some fact, and all its tests hold.
	 */
	private void activate(Rule rule, List<Value> fact) throws JessException {
		boolean uses = false;
		for (List<Object> pattern : rule.patterns) {
			if (same(pattern, fact))
				uses = true;
			else {
				boolean found = false;
				for (List<Value> other : facts)
					found |= same(pattern, other);
				if (!found)
					return;
			}
		}
		if (!uses)
			return;
		for (Object test : rule.tests)
			if (!eval(test).isTrue())
				return;
		agenda.add(new Activation(rule));
	}

	private Value run() throws JessException {
		int fired = 0;
		// The oldest activation fires first; Jess's default depth strategy fires the most recent
		// one first.
		while (!agenda.isEmpty()) {
			Activation a = agenda.remove(0);
			for (Object action : a.rule.actions)
				eval(action);
			fired++;
		}
		return new Value(fired, RU.INTEGER);
	}

	private Value batch(String path) throws JessException {
		String text;
		try {
			Path file = Paths.get(path);
			if (Files.exists(file))
				text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
			else
				try (InputStream in = Rete.class.getResourceAsStream("/" + path)) {
					if (in == null)
						throw new JessException("batch: can't open file " + path);
					text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
		} catch (IOException e) {
			throw new JessException("batch: can't read " + path + ": " + e.getMessage());
		}
		Value last = NIL;
		for (Object form : parse(text))
			last = eval(form);
		return last;
	}

	// ---- evaluation

	private Value eval(Object form) throws JessException {
		if (form instanceof Value)
			return (Value) form;
		List<Object> f = list(form);
		if (f.isEmpty() || !isSymbol(f.get(0)))
			throw new JessException("not a function call: " + form);
		String name = ((Value) f.get(0)).text();
		List<Object> args = f.subList(1, f.size());
		switch (name) {
		case "batch":
			arity(name, args, 1);
			return batch(text(eval(args.get(0))));
		case "reset":
			// Jess's reset also asserts (initial-fact) and any deffacts; this stub only empties
			// the facts and the agenda.
			facts.clear();
			agenda.clear();
			return Value.symbol(true);
		case "assert":
			return assertFact(f);
		case "run":
			return run();
		case "defrule":
			return defrule(f);
		case "store": {
			arity(name, args, 2);
			Value v = eval(args.get(1));
			stored.put(text(eval(args.get(0))), v);
			return v;
		}
		case "fetch": {
			arity(name, args, 1);
			Value v = stored.get(text(eval(args.get(0))));
			return v == null ? NIL : v;
		}
		case "and":
			for (Object a : args)
				if (!eval(a).isTrue())
					return Value.symbol(false);
			return Value.symbol(true);
		case "or":
			for (Object a : args)
				if (eval(a).isTrue())
					return Value.symbol(true);
			return Value.symbol(false);
		case "not":
			arity(name, args, 1);
			return Value.symbol(!eval(args.get(0)).isTrue());
		case "abs": {
			arity(name, args, 1);
			Value v = number(eval(args.get(0)));
			return new Value(Math.abs(v.floatValue(null)), v.type());
		}
		case "+":
		case "*":
		case "-":
		case "/":
			return arithmetic(name, args);
		case "<":
		case ">":
		case "<=":
		case ">=":
		case "=":
		case "<>":
			return compare(name, args);
		default:
			throw new JessException("no such function: " + name);
		}
	}

	private Value arithmetic(String op, List<Object> args) throws JessException {
		if (args.isEmpty() || (op.equals("/") && args.size() < 2))
			throw new JessException(op + ": too few arguments");
		Value first = number(eval(args.get(0)));
		boolean integer = first.type() == RU.INTEGER && !op.equals("/");
		double acc = first.floatValue(null);
		if (args.size() == 1 && op.equals("-"))
			acc = -acc;
		for (Object a : args.subList(1, args.size())) {
			Value v = number(eval(a));
			integer &= v.type() == RU.INTEGER;
			double x = v.floatValue(null);
			switch (op) {
			case "+":
				acc += x;
				break;
			case "*":
				acc *= x;
				break;
			case "-":
				acc -= x;
				break;
			default:
				if (x == 0)
					throw new JessException("/: division by zero");
				acc /= x;
			}
		}
		return new Value(acc, integer ? RU.INTEGER : RU.FLOAT);
	}

	private Value compare(String op, List<Object> args) throws JessException {
		if (args.size() < 2)
			throw new JessException(op + ": too few arguments");
		double first = number(eval(args.get(0))).floatValue(null), prev = first;
		for (Object a : args.subList(1, args.size())) {
			double x = number(eval(a)).floatValue(null);
			boolean holds;
			switch (op) {
			case "<":
				holds = prev < x;
				break;
			case ">":
				holds = prev > x;
				break;
			case "<=":
				holds = prev <= x;
				break;
			case ">=":
				holds = prev >= x;
				break;
			case "=":
				holds = prev == x;
				break;
			default: // <>: the first differs from every other
				holds = first != x;
			}
			if (!holds)
				return Value.symbol(false);
			prev = x;
		}
		return Value.symbol(true);
	}

	private static Value number(Value v) throws JessException {
		if (!v.isNumber())
			throw new JessException("not a number: " + v);
		return v;
	}

	private static String text(Value v) {
		return v.isNumber() ? v.toString() : v.text();
	}

	private static void arity(String name, List<Object> args, int n) throws JessException {
		if (args.size() != n)
			throw new JessException(name + ": takes " + n + " argument(s), got " + args.size());
	}

	private static boolean isSymbol(Object o) {
		return o instanceof Value && ((Value) o).type() == RU.SYMBOL;
	}

	private static boolean isSymbol(Object o, String s) {
		return isSymbol(o) && ((Value) o).text().equals(s);
	}

	@SuppressWarnings("unchecked")
	private static List<Object> list(Object o) {
		return (List<Object>) o;
	}

	// ---- reading

	/** The top-level forms of the text: lists of forms, or Values for atoms. */
	private static List<Object> parse(String text) throws JessException {
		List<List<Object>> open = new ArrayList<List<Object>>();
		List<Object> top = new ArrayList<Object>();
		int i = 0, n = text.length();
		while (i < n) {
			char c = text.charAt(i);
			if (Character.isWhitespace(c))
				i++;
			else if (c == ';')
				while (i < n && text.charAt(i) != '\n')
					i++;
			else if (c == '(') {
				open.add(new ArrayList<Object>());
				i++;
			} else if (c == ')') {
				if (open.isEmpty())
					throw new JessException("parse: unexpected )");
				List<Object> done = open.remove(open.size() - 1);
				(open.isEmpty() ? top : open.get(open.size() - 1)).add(done);
				i++;
			} else {
				Value atom;
				if (c == '"') {
					StringBuilder s = new StringBuilder();
					for (i++; i < n && text.charAt(i) != '"'; i++) {
						if (text.charAt(i) == '\\' && i + 1 < n)
							i++;
						s.append(text.charAt(i));
					}
					if (i++ >= n)
						throw new JessException("parse: unterminated string");
					atom = new Value(s.toString(), RU.STRING);
				} else {
					int start = i;
					while (i < n && !Character.isWhitespace(text.charAt(i)) && "();\"".indexOf(text.charAt(i)) < 0)
						i++;
					atom = atom(text.substring(start, i));
				}
				(open.isEmpty() ? top : open.get(open.size() - 1)).add(atom);
			}
		}
		if (!open.isEmpty())
			throw new JessException("parse: missing )");
		return top;
	}

	private static Value atom(String token) throws JessException {
		if (token.matches("[-+]?\\d+"))
			return new Value(Long.parseLong(token), RU.INTEGER);
		if (token.matches("[-+]?(\\d+\\.\\d*|\\.\\d+|\\d+)([eE][-+]?\\d+)?"))
			return new Value(Double.parseDouble(token), RU.FLOAT);
		return new Value(token, RU.SYMBOL);
	}
}
