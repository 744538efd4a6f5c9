package umlaut.standin;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the native engine. The real engine is a host program this machine lacks; the C shim
 * in stubs/native hands each native call of UmlautOutputFilter and InterpreterUtility to this
 * class. It keeps the model the UI mirrors to it, loads and saves that model in its own plain text
 * format (one command of the UI interpreter per line), keeps library modules, snapshots and OCL
 * rules, and holds the response queue. It does not do the engine's own work: it parses no foreign
 * format, evaluates no OCL, transforms or refactors nothing and generates no code; its replies say
 * so. It never calls UI code.
 */
public class Engine {

	static final String NOT_DONE = "not done: the engine stand-in does not do the engine's own work";

	static final Set<String> SERVED = new HashSet<String>(Arrays.asList("NEW", "SET", "ADD", "REMOVE",
			"DELETE", "GET", "GETOBJECTS", "AVAILABLE", "LOAD", "SAVE", "REGISTER_ROOT", "IMPORT_MDL",
			"IMPORT_CDIF", "IMPORT_XMI", "IMPORT_EIFFEL", "INCLUDE_MDL", "INCLUDE_CDIF", "INCLUDE_XMI",
			"INCLUDE_EIFFEL", "LIST_MODULES", "FIND", "CDIF", "EIFFEL", "BCG", "TRANSFORM", "REFACTORING",
			"SNAPSHOT", "HAS_SNAPSHOT", "REMOVE_SNAPSHOT", "MODEL_DIFF", "OCL", "OCL INIT", "OCL LOAD_WFR",
			"OCL INVARIANT", "OCL GET_CHECK", "OCL SET_CHECK", "OCL META", "OCL PARSE", "OCL INTERPRET",
			"OCL EIFFEL"));

	/** Types the UI cannot create again from a NEW line. */
	static final Set<String> NOT_CREATABLE = new HashSet<String>(Arrays.asList(
			"UML_PATTERN_OCCURRENCE", "UML_PATTERN_PARTICIPATION"));

	/** Model types whose views are drawn as paths between two other views. */
	static final Set<String> RELATIONSHIPS = new HashSet<String>(Arrays.asList("UML_ASSOCIATION",
			"UML_ASSOCIATION_CLASS", "UML_ASSOCIATION_ROLE", "UML_DEPENDENCY", "UML_BINDING",
			"UML_GENERALIZATION", "UML_LINK", "UML_MESSAGE", "UML_TRANSITION"));

	static final Pattern PARENT = Pattern.compile("parent=(\\w+)");

	// The mirrored model: id to type, id to attributes (decoded values), and the links as received.
	static Map<String, String> types = new LinkedHashMap<String, String>();
	static Map<String, Map<String, String>> attributes = new HashMap<String, Map<String, String>>();
	static Set<List<String>> links = new LinkedHashSet<List<String>>();

	static boolean echo = true;
	static long nextId = 1000;
	static String rootId;
	static List<String> queue = new ArrayList<String>();
	static int cursor;
	static List<String> pending = new ArrayList<String>();
	static Set<String> snapshots = new HashSet<String>();
	static Map<String, List<String>> modules = new LinkedHashMap<String, List<String>>();
	static List<String[]> rules = new ArrayList<String[]>();
	static Map<Integer, Boolean> checks = new HashMap<Integer, Boolean>();
	/** The reply to OCL INIT; a test sets another one to see the program handle a failure. */
	public static String initReply = "OK";

	public static synchronized void initialize() {
	}

	public static synchronized void echoOn() {
		echo = true;
	}

	public static synchronized void echoOff() {
		echo = false;
	}

	public static synchronized void clearResults() {
		queue.clear();
		cursor = 0;
	}

	public static synchronized void prepareGetResults() {
		cursor = 0;
	}

	public static synchronized boolean hasCommand() {
		return cursor < queue.size();
	}

	public static synchronized String getCommand() {
		return cursor < queue.size() ? queue.get(cursor) : "";
	}

	public static synchronized void skipCommand() {
		cursor++;
	}

	/** Runs one command line and returns its answer, never null. */
	public static synchronized String send(String line) {
		try {
			return answer(line.trim());
		} catch (IOException e) {
			return "ERROR \"" + e.getMessage() + "\"";
		} catch (Throwable e) {
			return "ERROR \"internal: " + String.valueOf(e).replace('"', '\'').replace(']', ')') + "\"";
		}
	}

	static String answer(String line) throws IOException {
		List<String> args = arguments(line);
		String word = args.isEmpty() ? "" : args.get(0);
		if (word.equals("NEW") || word.equals("SET") || word.equals("ADD") || word.equals("REMOVE")
				|| word.equals("DELETE"))
			return mirror(line, args);
		if (word.equals("AVAILABLE")) {
			String key = args.size() > 2 && args.get(1).equals("OCL") ? "OCL " + args.get(2) : args.size() > 1 ? args.get(1) : "";
			return "OK " + SERVED.contains(key);
		}
		if (word.equals("GET")) {
			Map<String, String> values = attributes.get(args.get(1));
			if (values == null || !values.containsKey(args.get(2)))
				return "ERROR \"no value for " + args.get(2) + " of " + args.get(1) + "\"";
			return "OK " + values.get(args.get(2));
		}
		if (word.equals("GETOBJECTS")) {
			StringBuilder ids = new StringBuilder("OK");
			for (List<String> l : links)
				if (l.get(0).equals(args.get(1)) && l.get(1).equals(args.get(2)))
					ids.append(' ').append(l.get(2));
			return ids.toString();
		}
		if (word.equals("LOAD")) {
			List<String> lines = read(path(line.substring(4)));
			forget();
			return stream(lines, null) + "OK";
		}
		if (word.startsWith("IMPORT_")) {
			String path = path(line.substring(word.length()));
			clearResults();
			if (path.equals("@standin-load")) {
				queue.addAll(pending);
				pending.clear();
				return "OK";
			}
			List<String> lines = renumber(read(path), null);
			forget();
			queue.addAll(lines);
			// The imported model becomes the root, as REGISTER_ROOT makes a loaded one.
			for (String l : lines)
				if (l.startsWith("NEW UML_MODEL "))
					rootId = l.substring(14);
			return "OK";
		}
		if (word.startsWith("INCLUDE_")) {
			String name = args.size() > 2 ? args.get(2) : args.get(1);
			List<String> ids = new ArrayList<String>();
			clearResults();
			String events = stream(read(path(args.get(1))), ids);
			modules.put(name, ids);
			return events + "OK";
		}
		if (word.equals("SAVE")) {
			int last = line.lastIndexOf(' ');
			write(line.substring(5, last).trim(), line.substring(last + 1));
			return "OK";
		}
		if (word.equals("CDIF")) {
			if (rootId == null)
				return "ERROR \"no model registered\"";
			write(path(line.substring(line.indexOf(' ', 5) + 1)), rootId);
			return "OK";
		}
		if (word.equals("REGISTER_ROOT")) {
			rootId = args.get(1);
			return "OK";
		}
		if (word.equals("LIST_MODULES")) {
			clearResults();
			Set<String> used = reachable(rootId);
			for (Map.Entry<String, List<String>> m : modules.entrySet())
				queue.add(m.getKey() + (used.removeAll(m.getValue()) ? " IN_USE" : ""));
			return "OK";
		}
		if (word.equals("FIND"))
			return find(args.get(1), args.get(2), args.get(3));
		if (word.equals("HAS_SNAPSHOT"))
			return "OK " + snapshots.contains(args.get(1));
		if (word.equals("SNAPSHOT")) {
			snapshots.add(args.get(1));
			return "OK";
		}
		if (word.equals("REMOVE_SNAPSHOT")) {
			snapshots.remove(args.get(1));
			return "OK";
		}
		if (word.equals("MODEL_DIFF")) {
			// Nothing is ever transformed here, so the two snapshots never differ.
			clearResults();
			return "OK";
		}
		if (word.equals("TRANSFORM") || word.equals("REFACTORING") || word.equals("EIFFEL") || word.equals("BCG"))
			return "OK \"" + NOT_DONE + "\"";
		if (word.equals("OCL"))
			return ocl(args);
		return "ERROR \"unknown command " + word + "\"";
	}

	/** Forgets the mirrored model before another one is loaded. */
	static void forget() {
		types.clear();
		attributes.clear();
		links.clear();
	}

	/** Applies a model-mirroring message, whether echo is on or off, and answers OK. */
	static String mirror(String line, List<String> args) {
		String word = args.get(0);
		if (word.equals("NEW")) {
			String id = args.get(2);
			if (echo || !types.containsKey(id)) {
				types.put(id, args.get(1));
				attributes.put(id, new LinkedHashMap<String, String>());
			}
			try {
				nextId = Math.max(nextId, Long.parseLong(id) + 1);
			} catch (NumberFormatException e) {
			}
		} else if (word.equals("SET")) {
			if (attributes.containsKey(args.get(1)))
				attributes.get(args.get(1)).put(args.get(2), args.size() > 3 ? args.get(3) : "");
		} else if (word.equals("ADD")) {
			links.add(args.subList(1, 4));
		} else if (word.equals("REMOVE")) {
			links.remove(args.subList(1, 4));
		} else {
			String id = args.get(1);
			types.remove(id);
			attributes.remove(id);
			links.removeIf(l -> l.get(1).equals(id) || l.get(2).equals(id));
		}
		return "OK";
	}

	static String ocl(List<String> args) throws IOException {
		String sub = args.get(1);
		if (sub.equals("LOAD_WFR")) {
			rules.clear();
			File file = new File(args.get(2));
			if (file.canRead())
				for (String rule : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
					if (!rule.trim().isEmpty() && !rule.startsWith("#"))
						rules.add(rule.trim().split(" ", 2));
			if (rules.isEmpty())
				rules.add(new String[] { "Class", "self.name <> ''" });
			return "OK";
		}
		if (sub.equals("INVARIANT")) {
			int n = Integer.parseInt(args.get(2));
			if (n < 1 || n > rules.size())
				return "ERROR \"no invariant " + n + "\"";
			String[] rule = rules.get(n - 1);
			return "OK " + rule[0] + " \"" + rule[1].replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
		}
		if (sub.equals("GET_CHECK"))
			return "OK " + checks.getOrDefault(Integer.valueOf(args.get(2)), Boolean.TRUE);
		if (sub.equals("SET_CHECK")) {
			checks.put(Integer.valueOf(args.get(2)), Boolean.valueOf(args.get(3)));
			return "OK";
		}
		if (sub.equals("INIT"))
			return initReply;
		if (sub.equals("META") && args.get(2).equals("CHECK"))
			return "OK true";
		if (sub.equals("EIFFEL"))
			return "OK \"-- " + NOT_DONE + "\"";
		return "OK \"" + NOT_DONE + "\"";
	}

	/**
	 * Finds an element by name in a module, or in the whole model when the module is empty, whose
	 * namespace is named like the package, when a package is given.
	 */
	static String find(String module, String pack, String element) {
		Iterable<String> ids = module.isEmpty() ? types.keySet() : modules.get(module);
		if (ids != null)
			for (String id : ids) {
				Map<String, String> values = attributes.get(id);
				if (values != null && element.equals(values.get("name"))
						&& (pack.isEmpty() || pack.equals(name(namespace(id)))))
					return "OK " + id;
			}
		return "ERROR \"not found\"";
	}

	static String name(String id) {
		Map<String, String> values = id == null ? null : attributes.get(id);
		return values == null ? null : values.get("name");
	}

	/** The namespace of an element, through its element ownership if it has one. */
	static String namespace(String id) {
		for (List<String> l : links)
			if (l.get(0).equals("namespace") && l.get(1).equals(id))
				return "UML_ELEMENT_OWNERSHIP".equals(types.get(l.get(2))) ? namespace(l.get(2)) : l.get(2);
		return null;
	}

	/** A path as the UI sends it: spaces may stand as the section sign. */
	static String path(String text) {
		return text.trim().replace('\u00A7', ' ');
	}

	/** Reads a model file into logical lines: a quoted value may run over several lines. */
	static List<String> read(String path) throws IOException {
		File file = new File(path);
		if (!file.canRead())
			throw new IOException("cannot read " + path);
		List<String> lines = new ArrayList<String>();
		StringBuilder current = null;
		for (String physical : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			if (current == null) {
				if (physical.trim().isEmpty() || physical.startsWith("#"))
					continue;
				current = new StringBuilder(physical);
			} else
				current.append('\n').append(physical);
			if (!openQuote(current)) {
				lines.add(current.toString().trim());
				current = null;
			}
		}
		if (!lines.isEmpty() && !lines.get(0).startsWith("NEW "))
			throw new IOException("unsupported file " + path);
		return lines;
	}

	static boolean openQuote(CharSequence s) {
		boolean quote = false;
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) == '\\')
				i++;
			else if (s.charAt(i) == '"')
				quote = !quote;
		return quote;
	}

	/**
	 * Gives the elements of a file fresh ids, so they never meet ids the UI already uses, and drops
	 * lines about ids the file does not create. With a module list, the new ids are recorded and the
	 * file's model is left out: what it owned goes into the registered model.
	 */
	static List<String> renumber(List<String> lines, List<String> module) {
		Map<String, String> ids = new HashMap<String, String>();
		Set<String> left = new HashSet<String>();
		List<String> result = new ArrayList<String>();
		for (String line : lines) {
			String[] w = line.split(" ", 4);
			if (w[0].equals("NEW") && module != null && w[1].equals("UML_MODEL")) {
				left.add(w[2]);
				if (rootId != null)
					ids.put(w[2], rootId);
			} else if (w[0].equals("NEW")) {
				ids.put(w[2], String.valueOf(nextId++));
				if (module != null)
					module.add(ids.get(w[2]));
			}
		}
		for (String line : lines) {
			String[] w = line.split(" ", 4);
			if (w[0].equals("NEW") && ids.containsKey(w[2]) && !left.contains(w[2]))
				result.add("NEW " + w[1] + " " + ids.get(w[2]));
			else if (w[0].equals("SET") && ids.containsKey(w[1]) && !left.contains(w[1])) {
				Matcher m = PARENT.matcher(w[3]);
				StringBuffer value = new StringBuffer();
				while (m.find())
					m.appendReplacement(value, "parent=" + ids.getOrDefault(m.group(1), m.group(1)));
				m.appendTail(value);
				result.add("SET " + ids.get(w[1]) + " " + w[2] + " " + value);
			} else if (w[0].equals("ADD") && ids.containsKey(w[2]) && ids.containsKey(w[3]))
				result.add("ADD " + w[1] + " " + ids.get(w[2]) + " " + ids.get(w[3]));
		}
		return result;
	}

	/**
	 * Renumbers the lines and answers them as events. A line holding "]" cannot be an event: then
	 * the lines wait in the queue of an import that the one event asks the UI to run.
	 */
	static String stream(List<String> lines, List<String> module) {
		List<String> renumbered = renumber(lines, module);
		StringBuilder events = new StringBuilder();
		for (String line : renumbered) {
			if (line.indexOf(']') >= 0) {
				pending = renumbered;
				return "[IMPORT_XMI @standin-load]";
			}
			events.append('[').append(line).append(']');
		}
		return events.toString();
	}

	/** The ids linked to the given one, directly or not. */
	static Set<String> reachable(String id) {
		Set<String> seen = new HashSet<String>();
		List<String> todo = new ArrayList<String>();
		if (id != null && types.containsKey(id))
			todo.add(id);
		while (!todo.isEmpty()) {
			String next = todo.remove(todo.size() - 1);
			if (seen.add(next))
				for (List<String> l : links)
					if (l.get(1).equals(next) && types.containsKey(l.get(2)))
						todo.add(l.get(2));
					else if (l.get(2).equals(next) && types.containsKey(l.get(1)))
						todo.add(l.get(1));
		}
		return seen;
	}

	/**
	 * Writes the model reachable from the id in the order a LOAD replays it: every NEW, every SET,
	 * the plain links, the views' model links, their diagram links (relationships last), then the
	 * ownerships, those of diagrams last, and the geometry of nested views with their parent. Each link is
	 * written once, in the form the UI replays.
	 */
	static void write(String path, String id) throws IOException {
		Set<String> kept = reachable(id);
		kept.removeIf(o -> NOT_CREATABLE.contains(types.get(o)));
		List<List<String>> kept_links = new ArrayList<List<String>>();
		Map<String, Integer> unmatched = new HashMap<String, Integer>();
		for (List<String> l : links) {
			if (!kept.contains(l.get(1)) || !kept.contains(l.get(2)))
				continue;
			// Each link comes from both its sides; keep the first side only.
			String mirror = l.get(2) + " " + l.get(1);
			if (unmatched.getOrDefault(mirror, 0) > 0) {
				unmatched.merge(mirror, -1, Integer::sum);
				continue;
			}
			unmatched.merge(l.get(1) + " " + l.get(2), 1, Integer::sum);
			kept_links.add(canonical(l));
		}
		// A view is drawn only with both its model and its diagram.
		for (boolean changed = true; changed;) {
			changed = false;
			for (String o : new ArrayList<String>(kept))
				if (types.get(o).equals("UML_GRAPHIC_ELEMENT") && (target(kept_links, "model", o) == null
						|| target(kept_links, "diagram", o) == null)) {
					kept.remove(o);
					kept_links.removeIf(l -> l.get(1).equals(o) || l.get(2).equals(o));
					changed = true;
				}
		}
		List<List<String>>[] groups = new List[6];
		for (int g = 0; g < groups.length; g++)
			groups[g] = new ArrayList<List<String>>();
		for (List<String> l : kept_links)
			groups[group(kept_links, l)].add(l);
		try (Writer out = new FileWriter(path, StandardCharsets.UTF_8)) {
			for (String o : types.keySet())
				if (kept.contains(o))
					out.write("NEW " + types.get(o) + " " + o + "\n");
			for (String o : types.keySet())
				if (kept.contains(o))
					for (Map.Entry<String, String> a : attributes.get(o).entrySet())
						out.write("SET " + o + " " + a.getKey() + " \"" + encoded(replayable(a.getValue())
								.replaceAll("parent=\\w+,?", "").replaceAll(",$", "")) + "\"\n");
			for (List<List<String>> group : groups)
				for (List<String> l : group)
					out.write("ADD " + String.join(" ", l) + "\n");
			// A view nests in its parent's figure only once both figures are drawn, so its parent
			// comes last.
			for (String o : types.keySet())
				if (kept.contains(o) && attributes.get(o).getOrDefault("geometry", "").contains("parent="))
					out.write("SET " + o + " geometry \"" + encoded(attributes.get(o).get("geometry")) + "\"\n");
		}
	}

	/** The form of a link that the UI replays: ownership from the owner, views from the view. */
	static List<String> canonical(List<String> l) {
		String role = l.get(0);
		if (role.equals("namespace"))
			return Arrays.asList("owned_element", l.get(2), l.get(1));
		if (role.equals("view"))
			return Arrays.asList("model", l.get(2), l.get(1));
		if (role.equals("component"))
			return Arrays.asList("diagram", l.get(2), l.get(1));
		if (role.startsWith("uml_"))
			return Arrays.asList(role.substring(4), l.get(1), l.get(2));
		return l;
	}

	static String target(List<List<String>> links, String role, String id) {
		for (List<String> l : links)
			if (l.get(0).equals(role) && l.get(1).equals(id))
				return l.get(2);
		return null;
	}

	static int group(List<List<String>> links, List<String> l) {
		String role = l.get(0);
		if (role.equals("model"))
			return 1;
		if (role.equals("diagram"))
			return RELATIONSHIPS.contains(types.get(target(links, "model", l.get(1)))) ? 3 : 2;
		if (!role.equals("owned_element"))
			return 0;
		String child = l.get(2);
		if ("UML_ELEMENT_OWNERSHIP".equals(types.get(child)) && target(links, "owned_element", child) != null)
			child = target(links, "owned_element", child);
		return "UML_DIAGRAM".equals(types.get(child)) ? 5 : 4;
	}

	/** The UI writes some enumeration values otherwise than it reads them back. */
	static String replayable(String value) {
		return value.equals("stateChart") ? "statechart" : value.equals("inOut") ? "inout" : value;
	}

	/**
	 * Encodes a value for a quoted SET argument, which the UI de-escapes twice: each run of
	 * backslashes gets two more, and a quote that follows no backslash gets one.
	 */
	static String encoded(String value) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\\') {
				if (i == 0 || value.charAt(i - 1) != '\\')
					out.append("\\\\");
			} else if (c == '"' && (i == 0 || value.charAt(i - 1) != '\\'))
				out.append('\\');
			out.append(c);
		}
		return out.toString();
	}

	/**
	 * Splits a command line on spaces; a quoted argument may hold spaces, and in it the first
	 * backslash of each run is dropped, as the UI's own parser does.
	 */
	static List<String> arguments(String line) {
		List<String> args = new ArrayList<String>();
		int i = 0;
		while (i < line.length()) {
			if (line.charAt(i) == ' ') {
				i++;
				continue;
			}
			StringBuilder arg = new StringBuilder();
			if (line.charAt(i) == '"') {
				boolean first = true;
				for (i++; i < line.length() && line.charAt(i) != '"'; i++) {
					char c = line.charAt(i);
					if (c == '\\' && first) {
						first = false;
						if (i + 1 < line.length() && line.charAt(i + 1) == '"')
							arg.append(line.charAt(++i));
						continue;
					}
					first = c != '\\';
					arg.append(c);
				}
				i++;
			} else
				for (; i < line.length() && line.charAt(i) != ' '; i++)
					arg.append(line.charAt(i));
			args.add(arg.toString());
		}
		return args;
	}
}
