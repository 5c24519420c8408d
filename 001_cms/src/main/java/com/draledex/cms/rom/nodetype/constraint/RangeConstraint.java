/*
 * Parses an interval written with square or round brackets into min and max text plus two
 * exclusivity bits, then checks a value against it by property type. String and binary types
 * compare the length argument, long and double types compare the numeric value, and dates compare
 * a Calendar against bounds converted by TimeStampUtil. Bounds stay as text and are parsed again
 * on every evaluate, so a bound that does not fit the type raises a parse error only when a value
 * is checked.
 */
package com.draledex.cms.rom.nodetype.constraint;

import com.draledex.cms.Workspace;
import com.draledex.cms.nodetype.ConstraintViolationException;

import hcm.lib.misc.TimeStampUtil;

import java.util.Calendar;

/**
 * 범위 제약 조건.
 * 형식은 [min, max], (min, max), (min, max] 또는 [min, max)이며, '['와 ']'는 경계를 포함하고 '('와 ')'는 포함하지 않는다.
 * 타입에 따라 처리하는 로직이 다르게 수행된다.
 */
public class RangeConstraint implements ValueConstraint {
	/**
	 * min/max 경계를 포함하지 않는지 나타내는 플래그
	 */
	private static final short MUCHTHAN = 0x1; 
	/**
	 * Bit flags kept in operation. When MUCHTHAN is set, min is excluded; when LESSTHAN is set,
	 * max is excluded. A clear bit means that bound is inclusive.
	 */
	private static final short LESSTHAN = 0x2;
	
	/**
	 * Both bits start clear and the constructor always sets each one explicitly, so "(1, 5]" ends
	 * as 0x1 and "[1, 5)" as 0x2.
	 */
	private short operation = 0; 

	private String min = null;
	private String max = null;
	
	/**
	 * 생성자
	 */
	public RangeConstraint(String constrant) throws ConstraintViolationException {
		// Null becomes the text "null" so that the next check rejects it with a message rather
		// than a NullPointerException. Any other text ending in "null" is rejected the same way.
		String constrant_local = (constrant == null)? "null": constrant;
		String temp = constrant_local;
		
		if(temp.endsWith("null"))
			throw new ConstraintViolationException("RangeConstrant must be [min, max], (min, max), (min, max] or [min, max). constrant is " + constrant_local );
			
		if(temp.startsWith("[")){
			isMuchThan(false);
		}else if(temp.startsWith("(")){
			isMuchThan(true);
		}else throw new ConstraintViolationException("RangeConstrant must be [min, max], (min, max), (min, max] or [min, max). constrant is " + constrant_local);
		
		// Only the first comma splits min from max; both are trimmed, so "[1, 5]"
		// yields max "5".
		int restIndex = temp.indexOf(',');
		if(restIndex == -1) throw new ConstraintViolationException("RangeConstrant must be [min, max], (min, max), (min, max] or [min, max). constrant is " + constrant_local);
		
		// min is everything between the opening bracket and the first comma, trimmed; for example,
		// "(3 ,7]" gives "3".
		min = temp.substring(1, restIndex).trim();
		
		// The remainder keeps everything after the first comma, including the closing bracket
		// tested next. Extra commas stay in max, so "[1,2,3]" gives max "2,3".
		temp = temp.substring(restIndex+1, constrant_local.length());
		
		if(temp.endsWith("]")){
			isLessThan(false);
		}else if(temp.endsWith(")")){
			isLessThan(true);
		}else throw new ConstraintViolationException("RangeConstrant must be [min, max], (min, max), (min, max] or [min, max). constrant is " + constrant_local);
		
		// Drops the closing bracket and trims, so " 7]" gives "7".
		max = temp.substring(0, temp.length() - 1).trim();
	}
	
	/////////////////////////////////////////////////////////////////////
	public boolean isMuchThan(){
		if((operation & MUCHTHAN) != 0)	return true;
		else return false;
	}

	public boolean isMuchThanOrEqual(){
		return !isMuchThan();
	}
	
	/**
	 * Sets or clears only the MUCHTHAN bit and leaves LESSTHAN untouched. The short cast is needed
	 * because Java bitwise operators yield int.
	 */
	public void isMuchThan(boolean value){
	    operation = (short)((value)? (operation | MUCHTHAN): (operation & (~(MUCHTHAN))));			
	}
	
	public boolean isLessThan(){
		if((operation & LESSTHAN) != 0)	return true;
		else return false;
	}
	
	public boolean isLessThanOrEqual(){
		return !isLessThan();
	}
	
	public void isLessThan(boolean value){
	    operation = (short)((value)? (operation | LESSTHAN): (operation & (~(LESSTHAN))));			
	}
    /////////////////////////////////////////////////////////////////////
	
	/** 
	 * propertyType: 0 UNDEFINED, 1 STRING, 2 BINARY, 3 LONG, 4 DOUBLE, 5 DATE,
	 * 6 BOOLEAN, 7 NAME, 8 PATH
	 */
	public void evaluate(Workspace workspace, Object object, int length, int propertyType) throws ConstraintViolationException{
		// Only types 1 to 5 are checked. For strings and binaries the object is ignored and the
		// length argument is tested instead.
		switch (propertyType) {
			case 0:
				throw new ConstraintViolationException("RangeConstrant can't check undefined");
			case 1:
				evaluateString(length);
				return;
			case 2:
				evaluateStream(length);
				return;
			case 3:
				evaluateLong((Long)object);
				return;
			case 4:
				evaluateDouble((Double)object);
				return;
			case 5:
				evaluateDate((Calendar)object);
				return;
			case 6:
				throw new ConstraintViolationException("RangeConstrant can't check boolean");
			case 7:
				throw new ConstraintViolationException("RangeConstrant can't check name");
			case 8:
				throw new ConstraintViolationException("RangeConstrant can't check path");
			default:
				throw new ConstraintViolationException("RangeConstrant can't check unkown propertyType");
		}
	}
	
	/**
	 * Compares length with integer bounds. With "(2, 5]", length 2 fails because it is not above
	 * 2, lengths 3 to 5 pass, and 6 fails.
	 */
	private void evaluateStream(int length) throws ConstraintViolationException{		
		if(isMuchThan()){
			if(length <= Integer.parseInt(min)){
				throw new ConstraintViolationException("Stream' length must be much than "+min);
			}
		}else{
			if(length < Integer.parseInt(min)){
				throw new ConstraintViolationException("Stream' length must be equal with or much than "+min);
			}
		}

		if(isLessThan()){
			if(length >= Integer.parseInt(max)){
				throw new ConstraintViolationException("Stream' length must be less than "+max);
			}
		}else{
			if(length > Integer.parseInt(max)){
				throw new ConstraintViolationException("Stream' length must be equal with or less than "+max);
			}
		}
	}
	
	/**
	 * Applies the same rules as evaluateStream to the string length supplied by the caller. The
	 * messages say "Stream" for strings too.
	 */
	private void evaluateString(int length) throws ConstraintViolationException{	
		if(isMuchThan()){
			if(length <= Integer.parseInt(min)){
				throw new ConstraintViolationException("Stream' length must be much than "+min);
			}
		}else{
			if(length < Integer.parseInt(min)){
				throw new ConstraintViolationException("Stream' length must be equal with or much than "+min);
			}
		}
		
		if(isLessThan()){
			if(length >= Integer.parseInt(max)){
				throw new ConstraintViolationException("Stream' length must be less than "+max);
			}
		}else{
			if(length > Integer.parseInt(max)){
				throw new ConstraintViolationException("Stream' length must be equal with or less than "+max);
			}
		}
	}

	/**
	 * before holds the max bound and after holds the min bound. Calendar.after and before are
	 * strict, so a date equal to a bound passes only on an inclusive side.
	 */
	private void evaluateDate(Calendar date) throws ConstraintViolationException{
		Calendar before = Calendar.getInstance();
		before.setTime(TimeStampUtil.cvtTSForm2Date(max));
		
		Calendar after = Calendar.getInstance();
		after.setTime(TimeStampUtil.cvtTSForm2Date(min));

		if(isMuchThan()){
			// With an exclusive min, the date must be strictly later than min, so a date equal to
			// min fails.
			if(!date.after(after)){
				throw new ConstraintViolationException("date must be much than "+min);
			}
		}else{
			if(date.before(after)){
				throw new ConstraintViolationException("date must be much than "+min);
			}
		}
		
		if(isLessThan()){
			if(!date.before(before)){
				throw new ConstraintViolationException("date must be much than "+max);
			}
		}else{
			if(date.after(before)){
				throw new ConstraintViolationException("date must be much than "+max);
			}
		}
	}
	
	/**
	 * Bounds are parsed with Long.parseLong on each call. For example, "[0, 100)" accepts 0
	 * through 99 and rejects 100.
	 */
	private void evaluateLong(Long data) throws ConstraintViolationException{
		if(isMuchThan()){
			if(data.longValue() <= Long.parseLong(min)){
				throw new ConstraintViolationException("data must be much than "+min);
			}
		}else{
			if(data.longValue() < Long.parseLong(min)){
				throw new ConstraintViolationException("data must be equal with or much than "+min);
			}
		}

		if(isLessThan()){
			if(data.longValue() >= Long.parseLong(max)){
				throw new ConstraintViolationException("data must be less than "+max);
			}
		}else{
			if(data.longValue() > Long.parseLong(max)){
				throw new ConstraintViolationException("data must be equal with or less than "+max);
			}
		}
	}

	/**
	 * Uses the same comparisons with bounds from Double.parseDouble. The factory does not apply
	 * rangePattern to double ranges, so decimal bounds such as "(0.5, 1.5]" reach this method and
	 * parse here.
	 */
	private void evaluateDouble(Double data) throws ConstraintViolationException{
		if(isMuchThan()){
			if(data.doubleValue() <= Double.parseDouble(min)){
				throw new ConstraintViolationException("data must be much than "+min);
			}
		}else{
			if(data.doubleValue() < Double.parseDouble(min)){
				throw new ConstraintViolationException("data must be equal with or much than "+min);
			}
		}

		if(isLessThan()){
			if(data.doubleValue() >= Double.parseDouble(max)){
				throw new ConstraintViolationException("data must be less than "+max);
			}
		}else{
			if(data.doubleValue() > Double.parseDouble(max)){
				throw new ConstraintViolationException("data must be equal with or less than "+max);
			}
		}
	}
 }
