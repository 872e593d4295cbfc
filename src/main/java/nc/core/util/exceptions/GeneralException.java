/*
 * Unchecked exception that carries a MessageCodes value, plus an optional map of named parameters,
 * beside its message.
 */
package nc.core.util.exceptions;

import java.util.Map;

import nc.core.util.enums.MessageCodes;

/**
 * An error with its message code, and the parameters that the message names.
 */
public class GeneralException extends RuntimeException {

    private final MessageCodes messageCode;

    private final Map<String, String> parameters;

    /**
     * Leaves parameters null, so callers of getParameters must handle null when no map was given.
     */
    public GeneralException(MessageCodes messageCode, String message) {
        this(messageCode, message, null);
    }

    /**
     * Keeps the map it is given, so later changes to that map show through getParameters;
     * ParameterUtils.mapParameters can build one from alternating keys and values.
     */
    public GeneralException(MessageCodes messageCode, String message, Map<String, String> parameters) {
        super(message);
        this.messageCode = messageCode;
        this.parameters = parameters;
    }

    public MessageCodes getMessageCode() {
        return messageCode;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }
}
