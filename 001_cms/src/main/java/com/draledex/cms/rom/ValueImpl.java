/*
 * Wraps a ValueInfo and answers each typed accessor by delegating to it, so conversion rules and
 * failures come from the info object. The package-private setter swaps the wrapped info, after
 * which every accessor reads the new info. Both getters hand out that same object.
 */
package com.draledex.cms.rom;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.UnImplementedMethodException;
import com.draledex.cms.Value;
import com.draledex.cms.ValueFormatException;
import com.draledex.cms.info.ReferenceInfo;
import com.draledex.cms.info.ValueInfo;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

public class ValueImpl implements Value {
	private ValueInfo valueInfo;
	
	public ValueImpl(ValueInfo valueInfo) {
		this.valueInfo = valueInfo;		
	}

	/**
	 * Swaps the backing info in place, so callers holding this ValueImpl see the new value without
	 * a new wrapper.
	 */
	void SetValueInfoInternal(ValueInfo valueInfo) {
		this.valueInfo = valueInfo;
	}
	
	ValueInfo getValueInfoInternal() {
		return this.valueInfo;
	}

	public ValueInfo getValueInfo() {
		return this.valueInfo;
	}

	/**
	 * getValue and getString call separate accessors of the info, so any difference between them
	 * lies in ValueInfo.
	 */
	public String getValue() throws ValueFormatException, RepositoryException {		
		return this.valueInfo.getValue();
	}

	public String getString() throws ValueFormatException, IllegalStateException,
		RepositoryException {
		return this.valueInfo.getString();
	}

	public InputStream getStream() throws ValueFormatException, IllegalStateException,
		RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.ValueImpl.getStream()");
	}

	@Override
	public void getStream(String url) throws ValueFormatException, IllegalStateException,
		RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.ValueImpl.getStream()");
	}

	@Override
	public String getStreamPath() throws ValueFormatException, IllegalStateException,
		RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.ValueImpl.getStream()");
	}

	@Override
	public void getStream(OutputStream outputStream) throws ValueFormatException, IllegalStateException,
		RepositoryException {
		throw new UnImplementedMethodException("This method is not implemented - com.draledex.cms.rom.ValueImpl.getStream()");
	}

	public long getLong() throws ValueFormatException, IllegalStateException,
		RepositoryException {
		// No conversion happens here; a non-numeric value fails, if at all, inside
		// ValueInfo.getLong.
		return this.valueInfo.getLong();
	}

	/**
	 * Reads the double accessor of the wrapped info, so a stored 2.5 comes back as 2.5.
	 */
	public double getDouble() throws ValueFormatException, IllegalStateException,
		RepositoryException {
		return this.valueInfo.getDouble();
	}

	public Calendar getDate() throws ValueFormatException, IllegalStateException,
		RepositoryException {
		return this.valueInfo.getDate();
	}

	public boolean getBoolean() throws ValueFormatException, IllegalStateException,
		RepositoryException {
		return this.valueInfo.getBoolean();
	}

	public ReferenceInfo getReference() throws ValueFormatException, IllegalStateException,
		RepositoryException {
		// Returns the info's ReferenceInfo as is, not a resolved node.
		return this.valueInfo.getReference();
	}

	@Override
	public int getType() {		
		// The type code comes straight from the info and is not checked against the accessor a
		// caller uses.
		return this.valueInfo.getType();
	}

	public int getLength() {
		return this.valueInfo.getLength();
	}
}
