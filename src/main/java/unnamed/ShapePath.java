/*
 * Immutable holder for a named, indexed shape animation, built from JSON by the nested factory.
 */
package unnamed;

import org.json.JSONObject;

class ShapePath {

  private final String name;
  private final int index;
  private final AnimatableShape animation;

  private ShapePath(String name, int index, AnimatableShape animation) {
    this.name = name;
    this.index = index;
    this.animation = animation;
  }

  AnimatableShape getAnimation() {
    return animation;
  }

  @Override
  public String toString() {
    return "ShapePath{" +
        "name=" + name +
        ", index=" + index +
        ", hasAnimation=" + animation.isAnimated() +
        '}';
  }

  static class ShapePathFactory {

    /**
     * Reads the shape from key ks and passes it on with the composition. Under JSONObject's opt
     * rules, a missing nm gives an empty name and a missing ind gives index 0.
     */
    static ShapePath parse(JSONObject json, Composition composition) {
      AnimatableShape animation = AnimatableShape.AnimatableShapeFactory.parse(json.optJSONObject("ks"), composition);
      return new ShapePath(
          json.optString("nm"),
          json.optInt("ind"),
          animation
      );
    }
  }
}
