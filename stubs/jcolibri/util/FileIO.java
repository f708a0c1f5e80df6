/*
 * Stand-in for jcolibri.util.FileIO of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * finds a file by name, first relative to the working directory, then on the class path.
 */
package jcolibri.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class FileIO {
	/** The URL of the file, or null if it is neither in the working directory nor on the class path. */
	public static URL findFile(String name) {
		File f = new File(name);
		if (f.isFile()) {
			try {
				return f.toURI().toURL();
			} catch (MalformedURLException e) {
				return null;
			}
		}
		return FileIO.class.getClassLoader().getResource(name);
	}
}
