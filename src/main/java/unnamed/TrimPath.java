/*
 * Immutable trim settings for a path, holding animatable start, end and offset values parsed from
 * JSON by the nested factory.
 */
package unnamed;

import org.json.JSONObject;

class TrimPath {
  private final AnimatableFloat start;
  private final AnimatableFloat end;
  private final AnimatableFloat offset;

  private TrimPath(AnimatableFloat start, AnimatableFloat end, AnimatableFloat offset) {
    this.start = start;
    this.end = end;
    this.offset = offset;
  }

  AnimatableFloat getEnd() {
    return end;
  }

  AnimatableFloat getStart() {
    return start;
  }

  AnimatableFloat getOffset() {
    return offset;
  }

  /**
   * Prints the three values using their own toString output.
   */
  @Override
  public String toString() {
    return "Trim Path: {start: " + start +
        ", end: " + end +
        ", offset: " + offset +
        "}";
  }

  static class TrimPathFactory {

    /**
     * Reads keys s, e and o. optJSONObject yields null for a missing key, and that null is passed
     * to the float factory unchanged.
     */
    static TrimPath parse(JSONObject json, Composition composition) {
      return new TrimPath(
          AnimatableFloat.AnimatableFloatFactory.parse(json.optJSONObject("s"),
              composition, false),
          AnimatableFloat.AnimatableFloatFactory.parse(json.optJSONObject("e"),
              composition, false),
          AnimatableFloat.AnimatableFloatFactory.parse(json.optJSONObject("o"),
              composition, false)
      );
    }
  }
}
