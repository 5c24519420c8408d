/*
 * Describes one file storage location, or a cluster of them, and converts it to and from a JDOM
 * element. fromXml reads the same element names that toXml writes, with members as nested
 * fileStorageInfo children, so a round trip rebuilds a nested cluster. An info is clustered only
 * when members have been added. getIPs and getPorts then list each member; otherwise they list
 * this storage alone.
 */
package com.draledex.cms.storage.file;

import com.draledex.cms.info.EDVInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * Where a file storage is: id, path, name, address and port. A cluster holds its members; writes go to all of
 * them, and the cluster's own address and port are those of its first member.
 */
public class FileStorageInfo implements EDVInfo, Serializable {

	static final long serialVersionUID = 1L;

	private String id;
	private String path;
	private String name;
	private String ip;
	private int port;
	/**
	 * A non-empty list makes this a cluster. It is a raw list, and the getters cast each element
	 * to FileStorageInfo.
	 */
	private List members = new ArrayList();

	public FileStorageInfo() {
	}

	public FileStorageInfo(String id, String path, String name, String ip, int port) {
		this.id = id;
		this.path = path;
		this.name = name;
		this.ip = ip;
		this.port = port;
	}

	/**
	 * Writes the ip and port fields rather than the getters, so a cluster's own stored values
	 * survive a round trip. Each member becomes a nested element, recursively.
	 */
	public Element toXml() {
		Element result = new Element("fileStorageInfo");
		result.addContent(new Element("id").setText(id));
		result.addContent(new Element("path").setText(path));
		result.addContent(new Element("name").setText(name));
		result.addContent(new Element("ip").setText(ip));
		result.addContent(new Element("port").setText(Integer.toString(port)));
		for (Iterator i = members.iterator(); i.hasNext();)
			result.addContent(((FileStorageInfo) i.next()).toXml());
		return result;
	}

	public void fromXml(Element element) {
		id = element.getChildText("id");
		path = element.getChildText("path");
		name = element.getChildText("name");
		ip = element.getChildText("ip");
		// Integer.parseInt throws NumberFormatException when the port element is missing
		// (getChildText gives null) or is not a number.
		port = Integer.parseInt(element.getChildText("port"));
		// Clears first, so calling fromXml again on the same object does not keep the old members.
		members.clear();
		for (Iterator i = element.getChildren("fileStorageInfo").iterator(); i.hasNext();) {
			FileStorageInfo member = new FileStorageInfo();
			member.fromXml((Element) i.next());
			add(member);
		}
	}

	public String getId() {
		return id;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public String getIp() {
		// For a cluster this delegates to members.get(0). If that member is itself a cluster, it
		// delegates again to its own first member.
		return isClustered() ? ((FileStorageInfo) members.get(0)).getIp() : ip;
	}

	public int getPort() {
		return isClustered() ? ((FileStorageInfo) members.get(0)).getPort() : port;
	}

	public void add(FileStorageInfo member) {
		members.add(member);
	}

	public boolean isClustered() {
		return !members.isEmpty();
	}

	/**
	 * Returns a new array, so changing it leaves members unchanged, but its elements are the same
	 * member objects.
	 */
	public FileStorageInfo[] getFileStorageInfos() {
		return (FileStorageInfo[]) members.toArray(new FileStorageInfo[members.size()]);
	}

	/** The members of a cluster, else this storage alone. */
	private FileStorageInfo[] targets() {
		return isClustered() ? getFileStorageInfos() : new FileStorageInfo[] { this };
	}

	/**
	 * For a cluster of members A and B this gives [A.getIp(), B.getIp()]. For a lone storage it
	 * gives a one-element array holding its own ip.
	 */
	public String[] getIPs() {
		FileStorageInfo[] infos = targets();
		String[] result = new String[infos.length];
		for (int i = 0; i < infos.length; i++)
			result[i] = infos[i].getIp();
		return result;
	}

	public int[] getPorts() {
		FileStorageInfo[] infos = targets();
		int[] result = new int[infos.length];
		for (int i = 0; i < infos.length; i++)
			result[i] = infos[i].getPort();
		return result;
	}
}
