/*
 * Stand-in for jcolibri.connector.PlainTextConnector of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * reads cases from a text file, one case a line, cells split by a delimiter. The XML file names
 * the text file (found like FileIO.findFile, else beside the XML file), the delimiter, and the
 * classes of the description and solution with their attributes in cell order:
 *   <connector>
 *     <file>casos.txt</file> <delimiter>,</delimiter>
 *     <description class="pkg.Desc"><attribute>a</attribute>...</description>
 *     <solution class="pkg.Sol"><attribute>b</attribute>...</solution>
 *   </connector>
 * Blank lines and lines starting with # are skipped. A cell becomes the attribute's type: String,
 * int, long, double, boolean (or their boxes), an enum constant, or a TypeAdaptor.
 */
package jcolibri.connector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import jcolibri.cbrcore.Attribute;
import jcolibri.cbrcore.CBRCase;
import jcolibri.cbrcore.CaseBaseFilter;
import jcolibri.cbrcore.CaseComponent;
import jcolibri.cbrcore.Connector;
import jcolibri.exception.InitializingException;
import jcolibri.util.FileIO;

public class PlainTextConnector implements Connector {
	private URL file;
	private String delimiter = ",";
	private Class<?> descriptionClass, solutionClass;
	private final List<Attribute> descriptionAttributes = new ArrayList<Attribute>();
	private final List<Attribute> solutionAttributes = new ArrayList<Attribute>();

	public PlainTextConnector() {
	}

	public void initFromXMLfile(URL xml) throws InitializingException {
		if (xml == null)
			throw new InitializingException("connector configuration file not found");
		try (InputStream in = xml.openStream()) {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			String name = text(root, "file");
			file = FileIO.findFile(name);
			if (file == null)
				file = new URL(xml, name);
			try (InputStream probe = file.openStream()) {
				// the case file exists
			}
			if (!text(root, "delimiter").isEmpty())
				delimiter = text(root, "delimiter");
			descriptionClass = component(root, "description", descriptionAttributes);
			solutionClass = component(root, "solution", solutionAttributes);
		} catch (InitializingException e) {
			throw e;
		} catch (Exception e) {
			throw new InitializingException(e);
		}
	}

	private static String text(Element root, String tag) {
		NodeList l = root.getElementsByTagName(tag);
		return l.getLength() == 0 ? "" : l.item(0).getTextContent().trim();
	}

	private static Class<?> component(Element root, String tag, List<Attribute> attributes) throws Exception {
		NodeList l = root.getElementsByTagName(tag);
		if (l.getLength() == 0)
			return null;
		Element e = (Element) l.item(0);
		Class<?> c = Class.forName(e.getAttribute("class"));
		NodeList names = e.getElementsByTagName("attribute");
		for (int i = 0; i < names.getLength(); i++)
			attributes.add(new Attribute(names.item(i).getTextContent().trim(), c));
		return c;
	}

	/** Every case of the file; a line that cannot be read is reported and skipped. */
	public Collection<CBRCase> retrieveAllCases() {
		List<CBRCase> cases = new ArrayList<CBRCase>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(file.openStream(), "UTF-8"))) {
			String line;
			while ((line = r.readLine()) != null) {
				if (line.trim().isEmpty() || line.trim().startsWith("#"))
					continue;
				String[] cells = line.split(Pattern.quote(delimiter), -1);
				try {
					CBRCase c = new CBRCase();
					int[] next = { 0 };
					if (descriptionClass != null)
						c.setDescription(fill(descriptionClass, descriptionAttributes, cells, next));
					if (solutionClass != null)
						c.setSolution(fill(solutionClass, solutionAttributes, cells, next));
					cases.add(c);
				} catch (Exception e) {
					System.out.println("PlainTextConnector: skipped line \"" + line + "\": " + e);
				}
			}
		} catch (IOException e) {
			System.out.println("PlainTextConnector: " + e);
		}
		return cases;
	}

	private static CaseComponent fill(Class<?> c, List<Attribute> attributes, String[] cells, int[] next) throws Exception {
		CaseComponent component = (CaseComponent) c.getDeclaredConstructor().newInstance();
		for (Attribute a : attributes)
			a.setValue(component, convert(cells[next[0]++].trim(), a.getType()));
		return component;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object convert(String cell, Class<?> type) throws Exception {
		if (type == null || type == String.class || type == Object.class)
			return cell;
		if (type == int.class || type == Integer.class)
			return Integer.valueOf(cell);
		if (type == long.class || type == Long.class)
			return Long.valueOf(cell);
		if (type == double.class || type == Double.class)
			return Double.valueOf(cell);
		if (type == boolean.class || type == Boolean.class)
			return Boolean.valueOf(cell);
		if (type.isEnum())
			return Enum.valueOf((Class<? extends Enum>) type, cell);
		if (TypeAdaptor.class.isAssignableFrom(type)) {
			TypeAdaptor t = (TypeAdaptor) type.getDeclaredConstructor().newInstance();
			t.fromString(cell);
			return t;
		}
		throw new IllegalArgumentException("no text form for " + type.getName());
	}

	public Collection<CBRCase> retrieveSomeCases(CaseBaseFilter filter) {
		return retrieveAllCases();
	}

	/** Appends the cases to the file, one line each, in the same cell order. */
	public void storeCases(Collection<CBRCase> cases) {
		try (PrintWriter w = new PrintWriter(new FileWriter(new File(file.toURI()), true))) {
			for (CBRCase c : cases) {
				List<String> cells = new ArrayList<String>();
				for (Attribute a : descriptionAttributes)
					cells.add(String.valueOf(a.getValue(c.getDescription())));
				for (Attribute a : solutionAttributes)
					cells.add(String.valueOf(a.getValue(c.getSolution())));
				w.println(String.join(delimiter, cells));
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot write " + file, e);
		}
	}

	public void deleteCases(Collection<CBRCase> cases) {
		throw new UnsupportedOperationException("deleting cases from a text file");
	}

	public void close() {
	}
}
