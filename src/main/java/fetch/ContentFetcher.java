/*
 * Extends G_2 over a4.a_2. h flattens a parsed response into one list entry per index pair. The
 * shorter constructors fill in defaults (an f_2 executor, an a4.b_2 operation and a 20000L
 * next-page timeout) before reaching G_2's constructor.
 */
package fetch;

import L3.G_2;

import e3.Z0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import o4.D_2;
import o4.Y_2;
import o4.v_2;

import s4.H0_2;

import v1.f_2;

/**
 * Builds the segment list from every stream entry of a parsed {@code a4.a_2} manifest.
 */
@Deprecated
public final class ContentFetcher extends G_2<a4.a_2> {

  public ContentFetcher(Z0_2 config,
      p4.c_2.d_2 callback) {
    this(config, callback, new f_2(0));
  }

  @Override
  public List<G_2.c_2> h(
      v_2 response, a4.a_2 parsedResponse, boolean hasNextPage) {
    ArrayList<G_2.c_2> elements = new ArrayList<>();
    // The list size is the sum, over blocks, of j.length times k. For example, a block with
    // j.length 2 and k 3 gives 6 entries, ordered i=0 with j=0..2 and then i=1 with j=0..2, with
    // block.e(j) repeated for each i. A response with no blocks gives an empty list.
    for (a4.a_2.b_2 block : parsedResponse.f) {
      for (int i = 0; i < block.j.length; i++) {
        for (int j = 0; j < block.k; j++)
          elements.add(new G_2.c_2(block.e(j),
              new D_2(block.a(i, j))));
      }
    }

    return elements;
  }

  public ContentFetcher(Z0_2 config,
      p4.c_2.d_2 backgroundCallback, Executor mainThread) {
    this(buildConfig(config), new a4.b_2(), backgroundCallback, mainThread, 20000L);
  }

  private static Z0_2 buildConfig(Z0_2 config) {
    // null check on the original config
    config.getClass();
    Z0_2.c_2 builder = new Z0_2.c_2(config);
    Z0_2.h_2 remoteDispatcher = config.b;
    remoteDispatcher.getClass();
    // the copy gets the URI that H0_2.L derives from the original one
    builder.b = H0_2.L(remoteDispatcher.a);
    return builder.a();
  }

  @Deprecated
  public ContentFetcher(Z0_2 config, Y_2.a_2<a4.a_2> fetchOperation, p4.c_2.d_2 boundaryCallback,
      Executor ionExecutor) {
    super(config, fetchOperation, boundaryCallback, ionExecutor, 20000L);
  }

  public ContentFetcher(Z0_2 config, Y_2.a_2<a4.a_2> fetchOperation, p4.c_2.d_2 boundaryCallback,
      Executor ioExecutor, long nextPageTimeout) {
    super(config, fetchOperation, boundaryCallback, ioExecutor, nextPageTimeout);
  }
}
