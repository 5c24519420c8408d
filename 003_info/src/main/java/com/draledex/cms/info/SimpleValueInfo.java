/*
 * Holds one typed repository value, either as a string in data or, for binary values, behind a
 * StreamInfo. The int type, set only by a constructor or fromXml, gates every typed getter and
 * setter. Each one throws ValueFormatException unless the type matches, then converts between the
 * stored string and the Java type with Long.parseLong, String.valueOf or TimeStampUtil for dates.
 * getValue and setValue skip the type check and go to the stream when one is set, otherwise to
 * data. fromXml and toXml carry only data and type.
 */
package com.draledex.cms.info;

import com.draledex.cms.RepositoryException;
import com.draledex.cms.ValueFormatException;

import hcm.lib.misc.TimeStampUtil;

import java.util.ArrayList;
import java.util.Calendar;

import org.jdom.Element;

/**
 * The default constructor leaves type 0 (PROPERTY_UNDEFINED) and both stores null, ready for
 * fromXml to fill them.
 */
public class SimpleValueInfo implements ValueInfo  {

    //---------------------------------------------------------------------------
    private String data;
    /**
     * Set only for binary values; when non-null it takes precedence over data in getLength,
     * getValue and setValue.
     */
    private StreamInfo streamInfo;
    /**
     * One of the ValueType codes; there is no setter, so it changes only through a constructor or
     * fromXml.
     */
    private int type;
    /**
     * Registered ValueListeners; transient, so Java serialization does not write it.
     */
    private transient ArrayList listeners = new ArrayList();

    //---------------------------------------------------------------------------
    public SimpleValueInfo() {
    }

    //---------------------------------------------------------------------------
    @Override
    public void fromXml (Element element) {
        // Both the data and type children must be present, or getChild returns null and getText
        // throws NullPointerException; a non-numeric type throws NumberFormatException. streamInfo
        // is left as it was.
        data = element.getChild("data").getText();
        type = Integer.parseInt(element.getChild("type").getText());
    }

    //---------------------------------------------------------------------------
    @Override
    public Element toXml () {
        // Builds <simpleValueInfo> with data and type children; for example a long 42 gives data
        // "42" and type "3". streamInfo is not written.
        Element result = new Element("simpleValueInfo");

        Element data_element = new Element("data");
        data_element.setText(data);
        result.addContent(data_element);

        Element type_element = new Element("type");
        type_element.setText(Integer.toString(type));
        result.addContent(type_element);

        return result;
    }

    //------------------------------------------------------------------------------
    public SimpleValueInfo(StreamInfo streamInfo)	{
        this.streamInfo = streamInfo;
        // Fixes the type to PROPERTY_BINARY, the only type that getStreamInfo and setStreamInfo
        // accept; data stays null.
        type = PROPERTY_BINARY;
    }

    //------------------------------------------------------------------------------
    public SimpleValueInfo(String data, int type)	{
        // Nothing here checks data against type, so a malformed string only shows up later, when a
        // typed getter parses it.
        this.data = data;
        this.type = type;
    }

    //------------------------------------------------------------------------------
    public int getType()	{
        return type;
    }

    //------------------------------------------------------------------------------
    public void addListener( ValueListener valueListener )	{
        // Listeners are kept in a plain list, so duplicates are allowed, and removal drops the
        // first equal entry.
        listeners.add(valueListener);
    }

    //------------------------------------------------------------------------------
    public void removeListener( ValueListener valueListener )	{
        listeners.remove(valueListener);
    }

    //------------------------------------------------------------------------------
    public int getLength()	{
        // Returns -1 when nothing is stored, the stream's length when a stream is set, and
        // otherwise the string length in chars; for example data "true" gives 4.
        if( data == null && streamInfo == null ) return -1 ;

        if( streamInfo != null ) {
            if( streamInfo == null ) return -1 ;
            return streamInfo.getLenth();
        }

        return data.length();
    }

    //------------------------------------------------------------------------------
    public void clearValue(){
        // Drops both stores but keeps type, so typed getters still pass their check; a later
        // getLong then reaches Long.parseLong(null) and throws NumberFormatException.
        data = null;
        streamInfo = null;
    }

    //------------------------------------------------------------------------------
    public ReferenceInfo getReference() throws ValueFormatException, IllegalStateException, RepositoryException	{
        // A reference is stored in string form and wrapped in a new ReferenceInfo on each call.
        if( type != PROPERTY_REFERENCE ) throw new ValueFormatException();
        return new ReferenceInfo(data);
    }

    //------------------------------------------------------------------------------
    public String getString() throws ValueFormatException, IllegalStateException, RepositoryException   {
        // Accepts the five string-like types UNDEFINED, STRING, NAME, REFERENCE and PATH, and
        // returns data as stored, which may be null.
        if((type!=PROPERTY_STRING) && (type!=PROPERTY_NAME) && (type!=PROPERTY_UNDEFINED)
           && (type!=PROPERTY_REFERENCE) && (type!=PROPERTY_PATH) )   throw new ValueFormatException();
        return data;
    }

    //------------------------------------------------------------------------------
    public long getLong() throws ValueFormatException, IllegalStateException, RepositoryException       {
        // Long.parseLong throws NumberFormatException if data is null or is not a decimal long.
        if( type != PROPERTY_LONG ) throw new ValueFormatException();
        return Long.parseLong(data);
    }

    //------------------------------------------------------------------------------
    public int getInteger() throws ValueFormatException, IllegalStateException, RepositoryException       {
        // Also requires PROPERTY_LONG, since there is no int type code; a stored long outside int
        // range, such as "3000000000", makes Integer.parseInt throw NumberFormatException.
        if( type != PROPERTY_LONG ) throw new ValueFormatException();
        return Integer.parseInt(data);
    }

    //------------------------------------------------------------------------------
    public double getDouble() throws ValueFormatException, IllegalStateException, RepositoryException      	{
        if( type != PROPERTY_DOUBLE ) throw new ValueFormatException();
        return Double.parseDouble(data);
    }

    //------------------------------------------------------------------------------
    public Calendar getDate() throws ValueFormatException, IllegalStateException, RepositoryException      	{
        if( type != PROPERTY_DATE ) throw new ValueFormatException();
        // Calendar.getInstance supplies the default time zone and locale; only its time is
        // replaced, by the parsed timestamp.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(TimeStampUtil.cvtTSForm2Date(data));
        return calendar;
    }

    //------------------------------------------------------------------------------
    public boolean getBoolean() throws ValueFormatException, IllegalStateException, RepositoryException    	{
        if( type != PROPERTY_BOOLEAN ) throw new ValueFormatException();
        // Boolean's string constructor yields true only for "true" in any letter case; anything
        // else, null included, gives false.
        return (new Boolean(data)).booleanValue();
    }

    //------------------------------------------------------------------------------
    public StreamInfo getStreamInfo() throws ValueFormatException, IllegalStateException, RepositoryException       {
        if( type != PROPERTY_BINARY ) throw new ValueFormatException();
        return streamInfo;
    }

    //------------------------------------------------------------------------------
    public void setString(String value) throws ValueFormatException, IllegalStateException, RepositoryException         {
        // Only PROPERTY_STRING may be written here, although getString reads four more types;
        // values of those types are set through setValue or a constructor.
        if( type != PROPERTY_STRING ) throw new ValueFormatException();
        this.data = value;
    }

    //------------------------------------------------------------------------------
    public void setLong(long value) throws ValueFormatException, IllegalStateException, RepositoryException {
        if( type != PROPERTY_LONG) throw new ValueFormatException();
        this.data = String.valueOf(value);
    }
    //------------------------------------------------------------------------------
    public void setDouble(double value) throws ValueFormatException, IllegalStateException, RepositoryException      	{
        if( type != PROPERTY_DOUBLE) throw new ValueFormatException();
        this.data = String.valueOf(value);
    }

    //------------------------------------------------------------------------------
    public void setDate(Calendar value) throws ValueFormatException, IllegalStateException, RepositoryException      	{
        if( type != PROPERTY_DATE) throw new ValueFormatException();
        // Stores the date in the string form TimeStampUtil produces, which getDate reads back with
        // cvtTSForm2Date; a null Calendar throws NullPointerException.
        this.data = TimeStampUtil.getLongTSForm(value.getTime());
    }

    //------------------------------------------------------------------------------
    public void setBoolean(boolean value) throws ValueFormatException, IllegalStateException, RepositoryException    	{
        if( type != PROPERTY_BOOLEAN) throw new ValueFormatException();
        // Stores "true" or "false", the forms that getBoolean reads back.
        this.data = String.valueOf(value);
    }

    //------------------------------------------------------------------------------
    public void setStreamInfo(StreamInfo streamInfo) throws ValueFormatException, IllegalStateException, RepositoryException       {
        if( type != PROPERTY_BINARY) throw new ValueFormatException();
        // Null is accepted, after which isStream reports false and getLength falls back to data.
        this.streamInfo = streamInfo;
    }

    //------------------------------------------------------------------------------
    public boolean isStream() throws ValueFormatException, IllegalStateException, RepositoryException    	{
        // Depends only on whether a stream is set, not on type.
        if ( streamInfo != null ) return true;
        else return false;
    }

    //------------------------------------------------------------------------------
    public String getValue() {
        // No type check: returns the stream's text when a stream is set, else the raw data string.
        if ( streamInfo != null ) return streamInfo.getValue();
        else return data;
    }

    //------------------------------------------------------------------------------
    public void setValue( String value ) throws ValueFormatException, IllegalStateException, RepositoryException {
        // No type check: writes through to the stream when one is set, else replaces data, so any
        // string can be stored whatever the type.
        if( streamInfo != null ) streamInfo.setValue(value);
            else this.data = value;
    }

    //------------------------------------------------------------------------------
    public ValueInfo cloneValueInfo() throws ValueFormatException,IllegalStateException, RepositoryException    	{
        try {
            // Object.clone makes a shallow field copy, so the clone shares the stream and the
            // listener list with this value; without Cloneable it throws
            // CloneNotSupportedException, which is rethrown as RepositoryException.
            ValueInfo clone = (ValueInfo) super.clone();
            return clone;
        } catch (CloneNotSupportedException cse) {
            throw new RepositoryException("can't clone valueInfo" );
        }
    }

}
