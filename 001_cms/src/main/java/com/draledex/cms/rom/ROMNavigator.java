package com.draledex.cms.rom;

/**
 * The XPath navigator of one workspace. Queries are evaluated as SQL by ROMXPath, so it holds
 * only its workspace.
 */
public class ROMNavigator {
	private WorkspaceImpl workspace;

	private ROMNavigator(WorkspaceImpl workspace) {
		this.workspace = workspace;
	}

	/**
	 * Returns a new navigator on every call; none is cached or shared.
	 */
	public static ROMNavigator getInstance(WorkspaceImpl workspace) {
		return new ROMNavigator(workspace);
	}
}
