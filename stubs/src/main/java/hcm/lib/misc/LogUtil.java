package hcm.lib.misc;

import hcm.lib.exception.LDException;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jdom.Element;

/**
 * Stand-in for the hcm library's LogUtil (the hcm library can't be had): writes log lines to stderr. The levels
 * come from a log4j-style configuration file: &lt;logger name="a.b"&gt;&lt;level value="debug"/&gt;&lt;/logger&gt;
 * and &lt;root&gt;&lt;level value="warn"/&gt;&lt;/root&gt;; a logger without one takes its parent's, then the
 * root's, then info. A missing or empty file leaves every logger at info.
 */
public class LogUtil {

	private static final List<String> LEVELS = Arrays.asList("debug", "info", "warn", "error", "fatal", "off");
	private static final Map<String, Map<String, Integer>> confs = new ConcurrentHashMap<>();

	public static void loadConfigurationXml(String confXmlFile) throws LDException {
		Map<String, Integer> levels = new HashMap<>();
		File file = new File(confXmlFile);
		if (file.length() > 0) {
			Element root;
			try {
				root = XMLUtil.buildFromString(new String(Files.readAllBytes(file.toPath()), "UTF-8")).getRootElement();
			} catch (java.io.IOException e) {
				throw new LDException("LogUtil", "can't read " + confXmlFile, e);
			}
			for (Object child : root.getChildren()) {
				Element logger = (Element) child;
				String name = logger.getName().equals("root") ? "" : logger.getAttributeValue("name");
				Element level = logger.getChild("level");
				int index = level == null ? -1 : LEVELS.indexOf(String.valueOf(level.getAttributeValue("value")).toLowerCase());
				if (name != null && index >= 0)
					levels.put(name, index);
			}
		}
		confs.put(confXmlFile, levels);
	}

	private static int level(String conf, String logName) {
		Map<String, Integer> levels = conf == null ? null : confs.get(conf);
		if (levels == null)
			return 1;
		for (String name = logName; name != null; name = name.lastIndexOf('.') < 0 ? null : name.substring(0, name.lastIndexOf('.')))
			if (levels.containsKey(name))
				return levels.get(name);
		return levels.getOrDefault("", 1);
	}

	private static void log(String conf, String logName, int level, Object msg, Throwable t) {
		if (level < level(conf, logName))
			return;
		synchronized (System.err) {
			System.err.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + " "
					+ LEVELS.get(level).toUpperCase() + " [" + logName + "] " + msg);
			if (t != null)
				t.printStackTrace();
		}
	}

	public static boolean isDebugEnabled(String conf, String logName) { return level(conf, logName) <= 0; }
	public static boolean isInfoEnabled(String conf, String logName) { return level(conf, logName) <= 1; }
	public static boolean isWarnEnabled(String conf, String logName) { return level(conf, logName) <= 2; }
	public static boolean isErrorEnabled(String conf, String logName) { return level(conf, logName) <= 3; }
	public static boolean isFatalEnabled(String conf, String logName) { return level(conf, logName) <= 4; }

	public static void debug(String conf, String logName, Object msg) { log(conf, logName, 0, msg, null); }
	public static void debug(String conf, String logName, Object msg, Throwable t) { log(conf, logName, 0, msg, t); }
	public static void info(String conf, String logName, Object msg) { log(conf, logName, 1, msg, null); }
	public static void info(String conf, String logName, Object msg, Throwable t) { log(conf, logName, 1, msg, t); }
	public static void warn(String conf, String logName, Object msg) { log(conf, logName, 2, msg, null); }
	public static void warn(String conf, String logName, Object msg, Throwable t) { log(conf, logName, 2, msg, t); }
	public static void error(String conf, String logName, Object msg) { log(conf, logName, 3, msg, null); }
	public static void error(String conf, String logName, Object msg, Throwable t) { log(conf, logName, 3, msg, t); }
	public static void fatal(String conf, String logName, Object msg) { log(conf, logName, 4, msg, null); }
	public static void fatal(String conf, String logName, Object msg, Throwable t) { log(conf, logName, 4, msg, t); }
	public static void fatal(String conf, String logName, LDException e) { log(conf, logName, 4, e.getMessage(), e); }
}
