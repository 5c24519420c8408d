/*
 * Checks a qualified name against a pattern of the same prefix and local-name form. The prefix
 * parts are compared by resolving both to namespace URIs through the workspace registry. The local
 * part is matched as a regular expression. An empty part in the pattern skips that check.
 */
package com.draledex.cms.rom.nodetype.constraint;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.Workspace;
import com.draledex.cms.nodetype.ConstraintViolationException;
import com.draledex.cms.util.NameUtil;

public class NameConstraint implements ValueConstraint {
	/**
	 * 정규식 패턴
	 */
	private String pattern;

	public NameConstraint(String valueConstrant){
		pattern = valueConstrant;
	}

	public void evaluate(Workspace workspace, Object object, int length, int propertyType) throws ConstraintViolationException{
		String qname = (String)object;
		
		String prefixPattern = NameUtil.getPrefix(pattern);
		String localNamePattern = NameUtil.getLocalName(pattern);

		String prefix = NameUtil.getPrefix(qname);
		String localName = NameUtil.getLocalName(qname);

		// URIs are compared, not prefixes, so two prefixes mapped to one namespace still match.
		// The required URI is used as a regular expression by matches.
		if(!prefixPattern.equals("")){
			String requiredUri, uri;
			try {
				requiredUri = workspace.getNamespaceRegistry().getURI(prefixPattern);
				uri = workspace.getNamespaceRegistry().getURI(prefix);
			} catch (RepositoryException re) {
				throw new ConstraintViolationException(re.getMessage());
			}

			if(!uri.matches(requiredUri)){
				throw new ConstraintViolationException(qname+" is mot matched with "+pattern);
			}
		}
		
		if(!localNamePattern.equals("")){
			if(!localName.matches(localNamePattern)){
				throw new ConstraintViolationException(qname+" is mot matched with "+pattern);
			}
		}
	}
}
