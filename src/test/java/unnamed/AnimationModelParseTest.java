package unnamed;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The models of the animation files: the keys the factories read, and values between keyframes.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimationModelParseTest {

  private static final String SHAPE = "{\"v\":[[0,0],[10,0],[10,10]],\"i\":[[0,0],[0,0],[0,0]],"
      + "\"o\":[[0,0],[0,0],[0,0]],\"c\":true}";

  @Test
  public void shapePathReadsNameIndexAndWhetherItsOutlineMoves() throws Exception {
    ShapePath moving = ShapePath.ShapePathFactory.parse(new JSONObject("{\"nm\":\"outline\",\"ind\":2,"
        + "\"ks\":{\"k\":[{\"t\":0,\"s\":[" + SHAPE + "],\"e\":[" + SHAPE + "]},{\"t\":10}]}}"), null);
    ShapePath still = ShapePath.ShapePathFactory.parse(new JSONObject("{\"ks\":{\"k\":" + SHAPE + "}}"), null);

    assertEquals("ShapePath{name=outline, index=2, hasAnimation=true}", moving.toString());
    assertEquals("ShapePath{name=, index=0, hasAnimation=false}", still.toString());
  }

  @Test
  public void trimPathValuesMoveBetweenKeyframesAndStayWhereStatic() throws Exception {
    TrimPath trim = TrimPath.TrimPathFactory.parse(new JSONObject("{\"s\":{\"k\":["
        + "{\"t\":0,\"s\":[0],\"e\":[100]},{\"t\":50,\"s\":[100],\"e\":[40]},{\"t\":100}]},"
        + "\"e\":{\"k\":75}}"), null);
    BaseKeyframeAnimation<Float> start = (BaseKeyframeAnimation<Float>) trim.getStart().getAnimatableValue();
    BaseKeyframeAnimation<Float> end = (BaseKeyframeAnimation<Float>) trim.getEnd().getAnimatableValue();

    start.setProgress(0.25f);
    assertEquals(50f, start.getCurrentValue(), 0.001f);
    start.setProgress(0.75f);
    assertEquals(70f, start.getCurrentValue(), 0.001f);
    end.setProgress(0.75f);
    assertEquals(75f, end.getCurrentValue(), 0.001f);
    assertEquals(0f, ((BaseKeyframeAnimation<Float>) trim.getOffset().getAnimatableValue()).getCurrentValue(), 0f);
  }
}
