/*
 * Converts localized StringValue entities to StringValueDetails and back, and builds, copies,
 * looks up and syncs per-locale value lists. Conversions keep the id, so the result refers to the
 * same stored row, while copyStringValueList and the locale-value factories set a null id. sync
 * reconciles an entity list against incoming details one locale at a time, adding, removing or
 * updating in place.
 */
package nc.core.baseDb.utils.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import nc.core.baseDb.entity.StringValue;
import nc.core.systemutil.enums.LocaleEnum;
import nc.core.util.domain.stringValue.StringValueDetails;

public class StringValueUtils {

    public static List<StringValueDetails> newStringValueDetailsList(List<StringValue> stringValueList) {
        return stringValueList.stream()
                .map(StringValueUtils::newStringValueDetails)
                .collect(Collectors.toList());
    }

    public static Set<StringValueDetails> newStringValueDetailsSet(Set<StringValue> stringValueList) {
        // Collecting to a set merges elements whose results are equal under
        // StringValueDetails.equals.
        return stringValueList.stream()
                .map(StringValueUtils::newStringValueDetails)
                .collect(Collectors.toSet());
    }

    public static StringValueDetails newStringValueDetails(StringValue stringValue) {
        return new StringValueDetails(
                stringValue.getId(),
                stringValue.getLocaleEnum(),
                stringValue.getValue()
        );
    }

    public static List<StringValue> newStringValueList(List<StringValueDetails> stringValueDetailsList) {
        // A null input gives an empty mutable list, whereas the set and details-list conversions
        // throw NullPointerException on null.
        if (stringValueDetailsList == null) {
            return new ArrayList<>();
        }
        return stringValueDetailsList.stream()
                .map(StringValueUtils::newStringValue)
                .collect(Collectors.toList());
    }

    public static Set<StringValue> newStringValueSet(Set<StringValueDetails> stringValueDetailsSet) {
        return stringValueDetailsSet.stream()
                .map(StringValueUtils::newStringValue)
                .collect(Collectors.toSet());
    }

    public static StringValue newStringValue(StringValueDetails stringValueDetails) {
        return new StringValue(
                stringValueDetails.getId(),
                stringValueDetails.getLocaleEnum(),
                stringValueDetails.getValue()
        );
    }

    public static StringValue newStringValue(StringValue stringValue) {
        return new StringValue(
                stringValue.getId(),
                stringValue.getLocaleEnum(),
                stringValue.getValue()
        );
    }

    public static StringValue newStringValue(LocaleEnum localeEnum, String value) {
        return new StringValue(
                null,
                localeEnum,
                value
        );
    }

    /**
     * Lazy way to init a StringValue list for {Locale, Value} construct.
     *
     * @param valLt string value in Lithuanian
     * @param valEn string value in English
     * @return List of StringValue
     */
    public static List<StringValue> newStringValueList(String valLt, String valEn) {
        // Wrapping in ArrayList makes the list resizable; Arrays.asList alone is fixed-size, so
        // later add or remove calls would fail.
        return new ArrayList<>(Arrays.asList(new StringValue(null, LocaleEnum.lt, valLt),
                new StringValue(null, LocaleEnum.en, valEn)));
    }

    /**
     * Returns the value for the given locale, or the first value if there is none for that locale.
     *
     * @return matching StringValue, or null if the list is null or empty.
     */
    public static StringValue findStringValueByLocale(List<StringValue> stringValueList, LocaleEnum localeEnum) {
        if (stringValueList == null || stringValueList.isEmpty()) return null;
        StringValue value = null;
        // The first entry for the locale wins. If none matches, the first element is returned
        // instead, so asking for lt on a list holding only an en entry returns that en entry.
        for (StringValue stringValue : stringValueList) {
            // An entry with a null locale throws NullPointerException here.
            if (stringValue.getLocaleEnum().equals(localeEnum)) {
                value = stringValue;
                break;
            }
        }
        if (value != null) {
            return value;
        } else {
            return stringValueList.get(0);
        }
    }

    public static List<StringValue> copyStringValueList(List<StringValue> valueList) {
        List<StringValue> newValueList = new ArrayList<>();
        for (StringValue oldValue : valueList) {
            // The copy drops the id, so each copied value is new rather than another reference to
            // the old row.
            StringValue newValue = StringValueUtils.newStringValue(oldValue.getLocaleEnum(), oldValue.getValue());
            newValueList.add(newValue);
        }
        return newValueList;
    }

    public static void sync(List<StringValue> valueList, List<StringValueDetails> valueDetailsList) {
        // Only the first entry per locale on each side is considered. A locale present only in the
        // details gets a new entity with the details' id added. One present only in the entity
        // list is removed. One present on both has only its value text overwritten, keeping the
        // entity instance.
        for (LocaleEnum localeEnum : LocaleEnum.values()) {
            StringValue stringValue = valueList.stream().filter(val -> val.getLocaleEnum() == localeEnum).findFirst().orElse(null);
            StringValueDetails stringValueDetails = valueDetailsList.stream().filter(val -> val.getLocaleEnum() == localeEnum).findFirst().orElse(null);
            if (stringValue == null && stringValueDetails != null) {
                valueList.add(StringValueUtils.newStringValue(stringValueDetails));
            } else if (stringValue != null && stringValueDetails == null) {
                valueList.remove(stringValue);
            } else if (stringValue != null && stringValueDetails != null) {
                stringValue.setValue(stringValueDetails.getValue());
            }
        }
    }
}
