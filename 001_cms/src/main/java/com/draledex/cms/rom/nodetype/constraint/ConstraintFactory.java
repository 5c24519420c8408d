/*
 * Builds one composite validator from a property type code and a list of constraint strings. It
 * starts with a ReferenceConstraint container for references or a plain Constraints container for
 * every other type. It then turns each string into a concrete constraint chosen by type and adds
 * it to the container. Evaluating the returned container runs every added constraint in order, so
 * a value must pass all of them. Type 0 adds nothing, so its container accepts any value. An
 * unknown type code throws only when the array is non-empty, because the switch sits inside the
 * loop.
 */
package com.draledex.cms.rom.nodetype.constraint;

import com.draledex.cms.nodetype.ConstraintViolationException;

/**
 * 해당 content에 대한 data의 유효성을 판단해야 한다.
 * <ul>
 * <li>Text를 case에 따라 정규식으로 비교</li>
 * <li>Binary를 byte범위로 비교</li>
 * <li>Long을 byte, long범위로</li>
 * <li>Double을 double범위로</li>
 * <li>Date을 date범위로</li>
 * <li>Reference를 구체 nodetype 참조</li>
 * </ul>
 */
public class ConstraintFactory {
	/**
	 * Matches a whole range such as "[0, 10]" or "(3,5]": an opening square or round bracket, two
	 * unsigned integers separated by a comma, then a closing square or round bracket. Signs,
	 * decimals and dates never match.
	 */
	private final static String rangePattern = "[\\[\\(]\\s*\\d+\\s*,\\s*\\d+\\s*[\\)\\]]";
	
	/**
	 * propertyType: 0 UNDEFINED, 1 STRING, 2 BINARY, 3 LONG, 4 DOUBLE, 5 DATE,
	 * 6 BOOLEAN, 7 NAME, 8 PATH, 9 REFERENCE
	 */
	public static ValueConstraint createConstrant(int propertyType, String[] constrants) throws ConstraintViolationException{
		// Reference properties need ReferenceConstraint because its evaluate turns the referenced
		// node into a name, a path or the node itself, depending on each constraint.
		Constraints constrantsValidator = propertyType == 9 ? 
											new ReferenceConstraint() : new Constraints();

		for(int i=0; i<constrants.length; i++){
			String constrant = constrants[i];
			// Long, double and date all share RangeConstraint. Bounds are parsed only at
			// evaluation, so a bound that is not a number or date fails when a value is checked,
			// not here.
			switch (propertyType) {
				case 0:
					break;
				case 1:
					constrantsValidator.add(createConstrant4String(constrant));
					break;
				case 2:
					constrantsValidator.add(createConstrant4Bynary(constrant));
					break;
				case 3:
					constrantsValidator.add(createConstrant4Range(constrant));
					break;
				case 4:
					constrantsValidator.add(createConstrant4Range(constrant));
					break;
				case 5:
					constrantsValidator.add(createConstrant4Range(constrant));
					break;
				case 6:
					constrantsValidator.add(createConstrant4Boolean(constrant));
					break;
				case 7:
					constrantsValidator.add(createConstrant4Name(constrant));
					break;
				case 8:
					constrantsValidator.add(createConstrant4Path(constrant));
					break;
				case 9:
					constrantsValidator.add(createConstrant4Reference(constrant));
					break;
				default:
					throw new ConstraintViolationException("Unkown propertyType");
			}
		}

		return constrantsValidator;			
	}
	
	private static ValueConstraint createConstrant4Boolean(String constrant) throws ConstraintViolationException {
		return new BooleanConstraint(constrant);
	}

	private static ValueConstraint createConstrant4Bynary(String constrant) throws ConstraintViolationException {
		// Binary constraints are accepted only as integer ranges, which RangeConstraint applies to
		// the stream length.
		if(constrant.matches(rangePattern))
			return new RangeConstraint(constrant);
		else
			throw new ConstraintViolationException("Binary is ");
	}

	private static ValueConstraint createConstrant4String(String constrant) throws ConstraintViolationException {
		// A string constraint shaped like an integer range limits the length. Any other text is
		// used as a regular expression. For example, "[0,10]" bounds the length, while "[a-z]+" is
		// a pattern.
		if(constrant.matches(rangePattern))
			return new RangeConstraint(constrant);
		else
			return new StringConstraint(constrant);
	}
	
	private static ValueConstraint createConstrant4Name(String constrant) throws ConstraintViolationException {
		return new NameConstraint(constrant);
	}
	
	private static ValueConstraint createConstrant4Reference(String constrant) throws ConstraintViolationException {
		// The order of tests decides the kind: an "nt:" prefix selects a node type check, a
		// leading slash selects a path check, and anything else becomes a name pattern.
		if(constrant.startsWith("nt:"))
			return new TypeConstraint(constrant);
		else if(constrant.startsWith("/"))
			return new PathConstraint(constrant);
		else
			return new NameConstraint(constrant);
	}

	private static ValueConstraint createConstrant4Path(String constrant) throws ConstraintViolationException {
		if(constrant.startsWith("/"))
			return new PathConstraint(constrant);
		else
			throw new ConstraintViolationException("PathConstraint must be start with '/'");
	}

	private static ValueConstraint createConstrant4Range(String constrant) throws ConstraintViolationException {
		return new RangeConstraint(constrant);
	}
	
}
