// Stand-in of the host API (ENOVIA LCA), written from how lcajrelnav calls it.
package com.dassault_systemes.catjsystem;

import java.io.File;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * File utilities of the host.
 */
public class CATUtilities
{
	/**
	 * Finds the files ending in ext in subdir of each entry of a path list.
	 *
	 * @param path entries split by the platform's path separator
	 * @return the files sorted by name, or null when path is null or nothing is found
	 */
	public static File[] searchFiles(String path, String subdir, String ext)
	{
		if (path == null)
			return null;

		Vector found = new Vector();
		for (StringTokenizer t = new StringTokenizer(path, File.pathSeparator); t.hasMoreTokens(); )
		{
			File files[] = new File(t.nextToken(), subdir).listFiles();
			for (int i = 0; files != null && i < files.length; i++)
			{
				if (files[i].getName().endsWith(ext))
					found.addElement(files[i]);
			}
		}
		if (found.isEmpty())
			return null;

		File result[] = new File[found.size()];
		found.copyInto(result);
		Arrays.sort(result);
		return result;
	}
}
