package com.lorbetra.welvolor.model.message.error;

import java.util.List;
import java.util.Map;

/**
 * Body of a 400/422 answer, {"errors": {"field": ["message", ...]}}, as BadRequestMessage reads it.
 */
public class ServerErrorBody {
  private Map<String, List<String>> errors;

  /**
   * True when one of the field's messages contains the given text.
   */
  public boolean hasError(String field, String text) {
    List<String> messages = errors == null ? null : errors.get(field);
    if (messages == null) {
      return false;
    }
    for (String message : messages) {
      if (message != null && message.contains(text)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String toString() {
    return String.valueOf(errors);
  }
}
