/*
 * Runs an interactive repository shell on standard input. start reads the server type, URL, user,
 * password and workspace, and entering exit at any of these prompts ends the process with status
 * -1. run then creates one Access, which carries the current node position from one command to the
 * next, and loops reading lines and dispatching on the first word, ignoring case. The ns, nt, sql,
 * xpath and ws commands build a new helper from the current connection fields for each command, so
 * a workspace switched with ws -C takes effect for them straight away.
 */
package com.draledex.cms.tool;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.driver.RepositoryFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Console {

	private String serverType;
	private String url;
	private String userId;
	private String pass;
	private String workspaceName;

	private Access access;
	private BufferedReader reader;

	public static void main(String[] args) throws IOException {

		Console console = new Console();

		console.start();
		console.run();
	}

	private void start() throws IOException {
		System.out.println("edv tool start>>");

		String input = "";
		reader = new BufferedReader(new InputStreamReader(
				System.in));

		this.inputServerType(reader);

		System.out.print("Server Url:");
		input = reader.readLine();
		if (input.equalsIgnoreCase("exit")) {
			System.exit(-1);
		}
		url = input;

		System.out.print("user:");
		input = reader.readLine();
		if (input.equalsIgnoreCase("exit")) {
			System.exit(-1);
		}
		userId = input;

		System.out.print("pass:");
		input = reader.readLine();
		if (input.equalsIgnoreCase("exit")) {
			System.exit(-1);
		}
		pass = input;

		System.out.print("workspace:");
		input = reader.readLine();
		if (input.equalsIgnoreCase("exit")) {
			System.exit(-1);
		}
		workspaceName = input;
	}

	/**
	 * Maps 1 to 4 onto the RepositoryFactory server type constants. Any other answer prompts again
	 * through a recursive call, so serverType is set only once a valid choice is entered.
	 */
	private void inputServerType(BufferedReader reader) throws IOException {
		System.out
				.print("Server Type (WebSphere = 1, WebLogic =  2, Jeus = 3,  JBoss = 4) :");
		String input = reader.readLine();

		if (input.equalsIgnoreCase("exit")) {
			System.exit(-1);
		} else if (input.equals("1")) {
			serverType = RepositoryFactory.SERVER_TYPE_WEBSPHERE;
		} else if (input.equals("2")) {
			serverType = RepositoryFactory.SERVER_TYPE_WEBLOGIC;
		} else if (input.equals("3")) {
			serverType = RepositoryFactory.SERVER_TYPE_JEUS;
		} else if (input.equals("4")) {
			serverType = RepositoryFactory.SERVER_TYPE_JBOSS;
		} else {
			inputServerType(reader);
		}
	}

	public void run() throws IOException {
		String input = "";

		access = new Access(serverType, url, userId, pass, workspaceName);

		do {
			// Shows "/" plus the workspace name while Access holds no path yet; for example, URL
			// srv, user admin and workspace ws give "srv@admin/ws>".
			System.out.print(url + "@" + userId + (access.getPath().equals("")
					? "/" + workspaceName : access.getPath()) + ">");
			input = reader.readLine();

			// Split on runs of spaces, so doubled spaces give no empty tokens.
			String[] inputs = input.split(" +");

			// An empty line splits to a single empty token, and a line with leading spaces starts
			// with an empty token. Both fall through to ShowUsage. The word exit also matches no
			// command, so it prints the usage once before the loop condition ends the loop.
			if (inputs.length > 0) {

				String command = inputs[0];

				if (command.equalsIgnoreCase("ns")) {
					this.handleNS(inputs, input);
				} else if (command.equalsIgnoreCase("nt")) {
					this.handleNT(inputs, input);
				} else if (command.equalsIgnoreCase("sql")) {
					this.handleSql(inputs, input);
				} else if (command.equalsIgnoreCase("xpath")) {
					this.handleXPath(inputs, input);
				} else if (command.equalsIgnoreCase("ws")) {
					this.handleWS(inputs);
				} else if (command.equalsIgnoreCase("cd")) {
					this.handleCd(inputs);
				} else if (command.equalsIgnoreCase("add")) {
					this.handleAs(inputs);
				} else if (command.equalsIgnoreCase("show")) {
					this.handleShow(inputs);
				} else {
					ShowUsage();
				}
			}

		} while (!input.equalsIgnoreCase("exit"));

	}

	/**
	 * Prints the help for every command group in turn.
	 */
	public void ShowUsage() {
		this.showASUsage();
		this.showWSUsage();
		this.showNSUsage();
		this.showNTUsage();
		this.showSqlQueryUsage();
		this.showXPathQueryUsage();
	}

	public void handleShow(String[] inputs) {
		try {
			access.show();
		} catch (RepositoryException e) {
			e.printStackTrace();
		}
	}

	/**
	 * With no target the cd, add and show help is printed, because all three commands share one
	 * help text.
	 */
	public void handleCd(String[] inputs) {

		if (inputs.length > 1) {
			String xpath = inputs[1];
			try {
				access.cd(xpath);
			} catch (RepositoryException e) {
				e.printStackTrace();
			}
		} else {
			this.showASUsage();
		}
	}

	/**
	 * Needs both a name and a node type; any tokens after the third are ignored.
	 */
	public void handleAs(String[] inputs) {
		if (inputs.length > 2) {
			String name = inputs[1];
			String type = inputs[2];
			try {
				access.addNode(name, type);
			} catch (RepositoryException e) {
				e.printStackTrace();
			}
		} else {
			this.showASUsage();
		}
	}

	/**
	 * Help text for the navigation commands that Access serves: cd, add and show.
	 */
	public void showASUsage() {
		StringBuffer sb = new StringBuffer();

		sb.append("Usage: cd <relPath> \tchange position with relPath");
		sb.append("\ncd . .\tcurrent node");
		sb.append("\ncd .. .\tparent node");
		sb.append("\t<name> .\tchild node that's name is <name>");

		sb.append("\n");

		sb.append("Usage: add <node-name> <node-type> \tadd new node with node-type");

		sb.append("\n");

		sb.append("Usage: show \tprint node and child");

		sb.append("\n");

		System.out.println(sb.toString());
	}

	/**
	 * The option's first character is dropped, so "-C" or "/C" both select C. C creates the
	 * workspace and then points both this console and its Access at it. R deletes the named
	 * workspace but keeps the current one. More than one name prints the help.
	 */
	public void handleWS(String[] inputs) {
		if (inputs.length > 2) {
			Worksapce ws = new Worksapce(serverType, url, userId, pass,
					workspaceName);

			String option = inputs[1];
			option = option.substring(1);
			if (option.equalsIgnoreCase("C")) {
				if (inputs.length == 3) {
					String name = inputs[2];

					ws.create(name);
					this.workspaceName = name;
					this.access.setWorkspace(this.workspaceName);
				} else {
					this.showWSUsage();
				}
			}
			if (option.equalsIgnoreCase("R")) {
				if (inputs.length == 3) {
					String name = inputs[2];

					ws.delete(name);
				} else {
					this.showWSUsage();
				}
			}

		} else {
			this.showWSUsage();
		}
	}

	public void showWSUsage() {
		StringBuffer sb = new StringBuffer();

		sb.append("Usage: ws [-options] [args...]");

		sb.append("\n");

		sb.append("where options include:");

		sb.append("\n");

		sb.append("\t-C <name>\t \tcreate workspace");

		sb.append("\n");

		sb.append("\t-R <name>\t \tremove workspace");

		sb.append("\n");

		System.out.println(sb.toString());

	}

	/**
	 * The statement is taken from the raw line after the three letters of the command word, so
	 * spacing inside the query is kept. This works because inputs[0] matched, which means the line
	 * begins with the word.
	 */
	public void handleSql(String[] inputs, String input) {
		if (inputs.length > 1) {
			SqlQuery query = new SqlQuery(serverType, url, userId, pass,
					workspaceName);

			String statement = input.substring(3);

			query.execute(statement);
		} else {
			this.showSqlQueryUsage();
		}
	}

	public void showSqlQueryUsage() {
		StringBuffer sb = new StringBuffer();

		sb.append("Usage: sql <query>");

		System.out.println(sb.toString());
	}

	/**
	 * Dropping six characters removes "xpath" and the single character after it; for example,
	 * "xpath //a" runs "//a".
	 */
	public void handleXPath(String[] inputs, String input) {
		if (inputs.length > 1) {
			XPathQuery query = new XPathQuery(serverType, url, userId, pass,
					workspaceName);

			String xpath = input.substring(6);
			query.execute(xpath);
		} else {
			this.showXPathQueryUsage();
		}
	}

	public void showXPathQueryUsage() {
		StringBuffer sb = new StringBuffer();

		sb.append("Usage: xpath <query>");

		System.out.println(sb.toString());
	}

	/**
	 * With no option the registered namespaces are listed. -R needs exactly a prefix and a URI,
	 * and -U needs exactly a prefix. After either change succeeds the list is printed again, and a
	 * wrong argument count prints the help.
	 */
	public void handleNS(String[] inputs, String input) {
		Namespace ns = new Namespace(serverType, this.url, userId, pass,
				workspaceName);

		if (inputs.length == 1) {
			try {
				ns.showNamespace();
			} catch (RepositoryException e) {
				e.printStackTrace();
			}

		} else {

			String option = inputs[1];

			option = option.substring(1);
			if (option.equalsIgnoreCase("R")) {
				if (inputs.length != 4) {
					this.showNSUsage();
					return;
				}

				String prefix = inputs[2];
				String url = inputs[3];

				try {
					ns.register(prefix, url);
					ns.showNamespace();
				} catch (RepositoryException e) {
					e.printStackTrace();
				}
			} else if (option.equalsIgnoreCase("U")) {
				if (inputs.length != 3) {
					this.showNSUsage();
					return;
				}

				String prefix = inputs[2];

				try {
					ns.unRegister(prefix);
					ns.showNamespace();
				} catch (RepositoryException e) {
					e.printStackTrace();
				}
			} else {
				this.showNSUsage();
			}
		}
	}

	public void showNSUsage() {
		StringBuffer sb = new StringBuffer();

		sb.append("Usage: ns [-options] [args...]");

		sb.append("\n");

		sb.append("where options include:");

		sb.append("\n");

		sb.append("\t-R <prefix> <url>\tregister namespace");

		sb.append("\n");

		sb.append("\t-U <prefix>\t\tunregister namespace");

		sb.append("\n");

		System.out.println(sb.toString());

	}

	/**
	 * With no option, or -s alone, all node types are shown. -s with a name shows that type, and
	 * -r with a file path imports definitions from that file. Option letters ignore case, and any
	 * other option prints the help.
	 */
	public void handleNT(String[] inputs, String input) {
		Nodetype nt = new Nodetype(serverType, url, userId, pass, workspaceName);

		if (inputs.length == 1) {
			try {
				nt.showNodeType();
			} catch (RepositoryException e) {
				e.printStackTrace();
			}
		} else {

			String option = inputs[1];

			option = option.substring(1);
			if (option.equalsIgnoreCase("s")) {

				if (inputs.length == 2) {
					try {
						nt.showNodeType();
					} catch (RepositoryException e) {
						e.printStackTrace();
					}
				} else if (inputs.length == 3) {
					String name = inputs[2];

					try {
						nt.showNodeType(name);
					} catch (RepositoryException e) {
						e.printStackTrace();
					}
				} else {
					this.showNTUsage();
				}
			} else if (option.equalsIgnoreCase("r")) {
				if (inputs.length == 3) {
					String file_path = inputs[2];

					try {
						nt.importType(file_path);

					} catch (RepositoryException e) {
						e.printStackTrace();
					}
				} else {
					this.showNTUsage();
				}
			} else {
				this.showNTUsage();
			}
		}
	}

	public void showNTUsage() {
		StringBuffer sb = new StringBuffer();

		sb.append("Usage: nt [-options] [args...]");

		sb.append("\n");

		sb.append("where options include:");

		sb.append("\n");

		sb.append("\t-S <name>\tshow nodetype");

		sb.append("\n");

		sb.append("\t-R <xml-file-path>\tregister nodeype");

		sb.append("\n");

		System.out.println(sb.toString());
	}
}
