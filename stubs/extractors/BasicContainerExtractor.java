// Stand-in for the one media3 extractor a factory hands out; no media is parsed here.
package extractors;

import extractor.ContainerExtractor;

public class BasicContainerExtractor implements ContainerExtractor {
}
