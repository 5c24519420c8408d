/*
 * Gives access to the node types of one workspace. The constructor gets the shared
 * NodeTypeCacheService by name, fills it for this workspace if it is not yet cached, and resolves
 * nt:base as the default type. Lookups and the three iterators read from that cache using the
 * workspace id, and each iterator applies its own evaluate filter. importType parses an XML
 * definition into a NodeTypeInfo and passes it to CreateNodeType. CreateNodeType stores the
 * definition, adds it to the cache and creates the query views for it.
 */
package com.draledex.cms.rom.nodetype;

import com.draledex.cms.AccessDeniedException;
import com.draledex.cms.InvalidSerializedDataException;
import com.draledex.cms.ItemExistsException;
import com.draledex.cms.ItemNotFoundException;
import com.draledex.cms.Node;
import com.draledex.cms.PathNotFoundException;
import com.draledex.cms.RepositoryException;
import com.draledex.cms.info.InfoUtil;
import com.draledex.cms.info.NodeInfo;
import com.draledex.cms.info.PropertyInfo;
import com.draledex.cms.info.SimpleValueInfo;
import com.draledex.cms.info.ValueInfo;
import com.draledex.cms.info.nodetype.NodeDefInfo;
import com.draledex.cms.info.nodetype.NodeTypeInfo;
import com.draledex.cms.info.nodetype.PropertyDefInfo;
import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.internal.system.ServiceInternalManager;
import com.draledex.cms.lock.LockException;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.nodetype.NoSuchNodeTypeException;
import com.draledex.cms.nodetype.NodeType;
import com.draledex.cms.nodetype.NodeTypeIterator;
import com.draledex.cms.nodetype.NodeTypeManager;
import com.draledex.cms.rom.ChildItem;
import com.draledex.cms.rom.ItemIterator;
import com.draledex.cms.rom.ParentItem;
import com.draledex.cms.rom.WorkspaceImpl;
import com.draledex.cms.rom.query.sql.QueryUtil;
import com.draledex.cms.version.OnParentVersionAction;
import com.draledex.cms.version.VersionException;

import hcm.lib.misc.XMLUtil;

import java.io.IOException;
import java.util.Iterator;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class NodeTypeManagerImpl extends ParentItem implements
		NodeTypeManager {
	private static final String NODE_TYPE_NAME = "nt:nodeType";

	/**
	 * The service is looked up once per manager, but it holds entries for every workspace, keyed
	 * by workspace id, so managers of the same workspace share what it has loaded.
	 */
	private NodeTypeCacheService nodeTypeCacheService = null;

	/**
	 * Resolved once in the constructor. It stays null if loading or the nt:base lookup threw,
	 * because that exception is only logged.
	 */
	private NodeType defaultNodeType;

	public NodeTypeManagerImpl(WorkspaceImpl workspace, NodeInfo nodeInfo) {
		super(workspace, nodeInfo);
		try {

			nodeTypeCacheService = (NodeTypeCacheService) ServiceInternalManager
					.getInstance().getService(
							"NodeTypeCacheService");
			// The cache is loaded only when it has no entry for this workspace id, so a second
			// manager for an already loaded workspace reuses the cached types.
			if (!nodeTypeCacheService.isCaches(workspace.getId())) {
				nodeTypeCacheService.loadNodeTypes(workspace, this, false);
			}
			defaultNodeType = getNodeType("nt:base");
		} catch (RepositoryException re) {
			// A failure here is logged as fatal and not rethrown, so the manager is still built,
			// possibly with an empty cache and no default type.
			Logger.fatal(Logger.LOG_RANGE_ENGINE,
					"NodeTypeManagerImpl.loadNodeTypes() fail to load node-types workspace : "
							+ workspace.getId() + ", " + workspace.getName(), re);
		}
	}

	/**
	 * In the item tree the manager sits directly under its workspace, so the workspace is returned
	 * as the parent.
	 */
	public Node getParent() throws ItemNotFoundException,
			AccessDeniedException, RepositoryException {
		return getWorkspaceInternal();
	}

	public NodeType getDefaultNodeType() throws NoSuchNodeTypeException,
			RepositoryException {
		return defaultNodeType;
	}

	public NodeType getNodeType(String nodeTypeName)
			throws NoSuchNodeTypeException, RepositoryException {
		// Checking first means an unknown name fails with NoSuchNodeTypeException ("<name> is not
		// supported") and the cache is never asked for a missing entry.
		if (hasNodeType(nodeTypeName)) {
			return this.nodeTypeCacheService.getNodeType(
					getWorkspaceInternal().getId(), nodeTypeName);
		}
		throw new NoSuchNodeTypeException(nodeTypeName + " is not supported");
	}

	public boolean hasNodeType(String nodeTypeName) throws RepositoryException {
		return nodeTypeCacheService.isCaches(getWorkspaceId(), nodeTypeName);
	}

	public NodeTypeIterator getAllNodeTypes() throws RepositoryException {
		// Accepts every cached entry, so iteration yields all types of the workspace, both primary
		// and mixin.
		return new NodeTypeIteratorImpl(this, getWorkspaceId()) {
			protected boolean evaluate(NodeTypeInfo nodeTypeInfo) {
				return true;
			}
		};
	}

	private String getWorkspaceId() {
		return getWorkspaceInternal().getId();
	}

	public NodeTypeIterator getPrimaryNodeTypes() throws RepositoryException {
		// Filters out mixin types, leaving only primary types.
		return new NodeTypeIteratorImpl(this, getWorkspaceId()) {
			protected boolean evaluate(NodeTypeInfo nodeTypeInfo) {
				if (nodeTypeInfo.isMixin()) {
					return false;
				}
				return true;
			}
		};
	}

	public NodeTypeIterator getMixinNodeTypes() throws RepositoryException {
		// The reverse of getPrimaryNodeTypes: only mixin types pass.
		return new NodeTypeIteratorImpl(this, getWorkspaceId()) {
			protected boolean evaluate(NodeTypeInfo nodeTypeInfo) {
				if (nodeTypeInfo.isMixin()) {
					return true;
				}
				return false;
			}
		};
	}

	public NodeType getFistNodeType() throws RepositoryException {
		// This bypasses the cache. It loads the first child's stored record as nt:nodeType data
		// and wraps it in a new NodeTypeImpl on each call.
		ChildItem item = (ChildItem) getFirstChild();
		NodeTypeInfo nodeTypeInfo = (NodeTypeInfo) getStorage().load(
				item.getItemInfo(), NODE_TYPE_NAME, NodeTypeInfo.class);
		return new NodeTypeImpl(getWorkspaceInternal(), this, nodeTypeInfo);
	}

	/**
	 * The definition is saved to storage before being added to the cache, so the cache never holds
	 * a type that failed to persist. Then the views that SQL queries on the type read are created.
	 */
	public void CreateNodeType(NodeTypeInfo nodeTypeInfo)
			throws RepositoryException {
		getStorage().save(nodeTypeInfo, NODE_TYPE_NAME, getNodeInfo());
		nodeTypeCacheService.loadNodeType(getWorkspaceInternal(), this, nodeTypeInfo);
		QueryUtil.createViews(getStorage(), getNodeType(nodeTypeInfo.getNodeTypeName()));
	}

	/**
	 * A look-ahead iterator over the cache. prepare moves to the next entry that evaluate accepts
	 * and keeps it in next, so hasNext is known before next is called. For example, if the cache
	 * yields mixin A, then B, then C, a primary iterator holds B at position 0 after construction
	 * and C at position 1 after one nextNodeType call. After a second call, hasNext is false.
	 */
	private abstract class NodeTypeIteratorImpl implements NodeTypeIterator {

		private NodeTypeManagerImpl nodeTypeManager;

		private ItemIterator itemIterator;

		private NodeTypeImpl next;

		private boolean hasNext;

		/**
		 * This is the element most recently returned by nextNodeType and the only one that remove
		 * can act on.
		 */
		private NodeTypeImpl last;

		/**
		 * Starts at -1 and goes up once for each accepted entry, so the first accepted type is at
		 * position 0.
		 */
		private long index = -1;

		private Iterator nti;

		NodeTypeIteratorImpl(NodeTypeManagerImpl nodeTypeManager,
				String workspaceId) {
			this.nodeTypeManager = nodeTypeManager;
			this.itemIterator = nodeTypeManager.getChildIterator();
			nti = nodeTypeCacheService.getNodeTypeIterator(workspaceId);

			// Pre-fetching here makes hasNext correct before the first call to next.
			prepare();
		}

		public long getPos() {
			return index;
		}

		/**
		 * This removes the element last returned by next from the manager's children. Failures
		 * are silently ignored.
		 */
		public void remove() {
			if (last == null) {
				return;
			}
			try {
				this.nodeTypeManager.removeChild(last);

				// Clearing last makes a repeated remove do nothing until next is called again.
				last = null;
			} catch (RepositoryException e) {
			}
		}

		public long getSize() {
			try {
				// This is the manager's child count from getLength, not a count of the entries
				// that pass evaluate. It is -1 if getLength throws.
				return this.nodeTypeManager.getLength();
			} catch (RepositoryException e) {
			}
			return -1;
		}

		public boolean hasNext() {
			return this.hasNext;
		}

		public NodeType nextNodeType() {
			// Returns the pre-fetched element and then fetches the one after it. Once the entries
			// run out this returns null rather than throwing.
			NodeType ret = this.next;
			this.last = this.next;

			prepare();

			return ret;
		}

		public Object next() {
			return nextNodeType();
		}

		public void skip(long count) {
			// Each step moves past one accepted entry without changing last. Skipping past the end
			// leaves hasNext false.
			for (int i = 0; i < count; i++) {
				prepare();
			}
		}

		private void prepare() {
			while (true) {
				if (!nti.hasNext()) {
					this.next = null;
					this.hasNext = false;
					break;
				}
				// The cast needs every value from the cache iterator to be a NodeTypeImpl.
				NodeTypeImpl nodeType = (NodeTypeImpl) nti.next();
				
				// FIXME: 정렬을 해서 넣어주어야 한다. 그렇지 않으면 다른 NodeIterator와 같은 순서가 아닐수 있다.
				
				if (!evaluate(nodeType.getNodeTypeInfo())) {
					continue;
				}
				
				this.index++;

				this.next = nodeType;
				this.hasNext = true;
				break;
			}
		}

		/**
		 * Called once for each cache entry. Returning false skips the entry without moving the
		 * position.
		 */
		protected abstract boolean evaluate(NodeTypeInfo nodeTypeInfo);
	}
	private void checkNull(String name, String data) throws RepositoryException
	{
		if ( data == null)
			throw new RepositoryException("" + name + " can't be null");
	}
	/**
	 * InfoUtil splits the name into prefix and local name. The local name must always be
	 * non-empty, and the prefix must be non-empty only when mustPrefixExists is true.
	 */
	private void checkQname(String name, String qname , boolean mustPrefixExists) throws RepositoryException
	{
		checkNull(name, qname);
		String prefix = InfoUtil.getPrefix(qname);
		String localname = InfoUtil.getLocalName(qname);
		if ( mustPrefixExists  &&prefix.equals("") )
			throw new RepositoryException("" + name + " must have prefix");
		if ( localname.equals(""))
			throw new RepositoryException("" + name + " must have local-name");
		
	
	}
	/**
	 * Expects a root element with name, isMixin, hasOrderableChildNodes and primaryItemName
	 * attributes. Under it sit a supertypes element and any number of propertyDef and childNodeDef
	 * elements. Nothing is persisted until the whole document has been parsed into a NodeTypeInfo.
	 */
	public void importType(String xml) throws IOException,
			PathNotFoundException,
			ItemExistsException, ConstraintViolationException,
			InvalidSerializedDataException, LockException, RepositoryException {
		SAXBuilder builder = new SAXBuilder();
		try {
			 String cms_home = System.getProperty("EZPDF_CMS_HOME");
			 String xsd = new StringBuilder(String.valueOf(cms_home)).append("/docs/schema/nodetype.xsd").toString();
			 Document doc = XMLUtil.buildFromString(xml);
			Element nodeTypeElement = doc.getRootElement();
			String qname = nodeTypeElement.getAttributeValue("name");
			// A type name must have both a prefix and a local name.
			this.checkQname("The name of nodetype", qname, true);
			// An existing type cannot be redefined, and this check runs before any parsing work.
			if ( hasNodeType(qname))
				throw new ConstraintViolationException("NodeType [" + qname + "] already exists");
			// Boolean.valueOf gives true only for "true", ignoring case. A missing attribute
			// (null) or any other text gives false, so an absent flag means false.
			boolean isMixin = Boolean.valueOf(nodeTypeElement.getAttributeValue("isMixin"));
			boolean hasOrderableChildNodes = Boolean.valueOf(nodeTypeElement.getAttributeValue("hasOrderableChildNodes"));
			String  primaryItemName = nodeTypeElement.getAttributeValue("primaryItemName");
			NodeTypeInfo nodeTypeInfo = new NodeTypeInfo(qname, isMixin, hasOrderableChildNodes, primaryItemName);
			
			Element supertypesElement = nodeTypeElement.getChild("supertypes");
			// The supertypes element is read without a null check, so a definition needs one. If
			// it is absent, the resulting NullPointerException is caught below and reported as a
			// ConstraintViolationException.
			Iterator si =supertypesElement.getChildren("supertype").iterator();
			while ( si.hasNext())
			{
				Element supertypeElement = (Element) si.next();
				String superTypeName = supertypeElement.getAttributeValue("name");
				nodeTypeInfo.addSupertype(superTypeName);
			}
			Iterator pi = nodeTypeElement.getChildren("propertyDef").iterator();
			while(pi.hasNext())
			{
				Element propertyElement = (Element)pi.next();
				String propertyName = propertyElement.getAttributeValue("name");
				boolean propertyAutoCreate =  Boolean.valueOf(propertyElement.getAttributeValue("autoCreate"));
				boolean propertyMandatory = Boolean.valueOf(propertyElement.getAttributeValue("mandatory"));
				String propertyOnParentVersionString = propertyElement.getAttributeValue("OnParentVersion");				
				// The attribute is spelled OnParentVersion, and its name is turned into an action
				// code by OnParentVersionAction.valueFromName.
				int propertyOnParentVersion = OnParentVersionAction.valueFromName(propertyOnParentVersionString);			
				boolean propertyProtected = Boolean.valueOf(propertyElement.getAttributeValue("protected"));
				String propertyRequiredTypeString = propertyElement.getAttributeValue("requiredType");
				// The requiredType text becomes a property type code through
				// PropertyInfo.string2type. Default values below use the same conversion.
				int propertyRequiredType = PropertyInfo.string2type(propertyRequiredTypeString);
				boolean propertyIsMultiple =  Boolean.valueOf(propertyElement.getAttributeValue("isMultiple"));
				PropertyDefInfo  propertyDefInfo = new PropertyDefInfo(propertyName, propertyAutoCreate, propertyMandatory, propertyOnParentVersion, propertyProtected, propertyRequiredType, propertyIsMultiple);
				Element valueConstraintsElement = propertyElement.getChild("valueConstraints");
				if ( valueConstraintsElement != null) // valueConstraint not required;
				{
					Iterator vci = valueConstraintsElement.getChildren("valueConstraint").iterator();
					while(vci.hasNext())
					{
						Element valueConstraintElement = (Element)vci.next();
						// Each constraint string is read from the attribute named constantraint,
						// and other attribute names are not read.
						String constantraint = valueConstraintElement.getAttributeValue("constantraint");
						propertyDefInfo.addValueConstraints(constantraint);
					}
				}
				Element defaultValuesElement = propertyElement.getChild("defaultValues");
				if ( defaultValuesElement != null) // defaultValue not required;
				{
					Iterator dvi = defaultValuesElement.getChildren("defaultValue").iterator();
					while(dvi.hasNext())
					{
						Element defaultValueElements = (Element)dvi.next();
						String  value = defaultValueElements .getAttributeValue("value");
						// Each default value carries its own type attribute, so values of one
						// property definition are converted one by one.
						String typeString = defaultValueElements.getAttributeValue("type");
						int type = PropertyInfo.string2type(typeString);
						ValueInfo valueInfo = new SimpleValueInfo(value, type);
						propertyDefInfo.addDefaultValue(valueInfo);
					}
				}
				nodeTypeInfo.addPropertyDef(propertyDefInfo);
			}
			Iterator cndi = nodeTypeElement.getChildren("childNodeDef").iterator();
			while (cndi.hasNext())
			{
				Element childNodeDefElement = (Element)cndi.next();
				String childNodeName = childNodeDefElement.getAttributeValue("name");
				boolean childNodeAutoCreate = Boolean.valueOf(childNodeDefElement.getAttributeValue("autoCreate")); 
				boolean childNodeMandatory = Boolean.valueOf(childNodeDefElement.getAttributeValue("mandatory"));
				String childNodeOnParentVersionString = childNodeDefElement.getAttributeValue("OnParentVersion");
				int childNodeOnParentVersion = OnParentVersionAction.valueFromName(childNodeOnParentVersionString);
				boolean childNodeProtected = Boolean.valueOf(childNodeDefElement.getAttributeValue("protected"));
				String childNodeDefaultPrimaryType = childNodeDefElement.getAttributeValue("defaultPrimaryType");
				boolean childNodeAllowSameNameSibs = Boolean.valueOf(childNodeDefElement.getAttributeValue("allowSameNameSibs"));
				NodeDefInfo  nodeDefInfo = new NodeDefInfo(childNodeName, childNodeAutoCreate, childNodeMandatory, childNodeOnParentVersion, childNodeProtected, childNodeDefaultPrimaryType, childNodeAllowSameNameSibs);
				Element requiredPrimaryTypesElement = childNodeDefElement.getChild("requiredPrimaryTypes");
				// As with supertypes, each childNodeDef must contain a requiredPrimaryTypes
				// element.
				Iterator rpti = requiredPrimaryTypesElement.getChildren("requiredPrimaryType").iterator();
				while(rpti.hasNext())
				{
					Element requiredPrimaryTypeElement = (Element) rpti.next() ;
					String requiredPrimaryType = requiredPrimaryTypeElement.getAttributeValue("name");
					nodeDefInfo.addRequiredPrimaryType(requiredPrimaryType);
				}
				nodeTypeInfo.addNodeDef(nodeDefInfo);
			}
			// Runs only after every element has been parsed, so any parse error leaves storage and
			// the cache unchanged.
			CreateNodeType(nodeTypeInfo);
		} catch (Exception ex)
		{
			// Every failure inside the block, including IOException, the duplicate-name check and
			// storage errors, reaches the caller as a ConstraintViolationException that carries
			// the original message.
			throw new ConstraintViolationException(ex.getMessage()) ;
		}
		
	}
	public void remove() throws VersionException, LockException,
			ConstraintViolationException, RepositoryException {
		// The manager cannot be removed, and every call throws.
		throw new LockException("The nodeTypeManager can't be deleted");
	}
}
