/*
 * Supplies the Spring context with one Jest client for the Elasticsearch server given by the host
 * and port properties. The client is built multi-threaded, with one-minute connect and read
 * timeouts.
 */
package io.tormelio.bom.dao.elasticsearch;

import io.searchbox.client.JestClient;
import io.searchbox.client.JestClientFactory;
import io.searchbox.client.config.HttpClientConfig;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ElasticsearchClientConfig {

    @Value("${service.elasticsearch.host}")
    private String elasticsearchHost;

    @Value("${service.elasticsearch.port}")
    private Integer elasticsearchPort;

    @Bean
    public JestClient getSearchEngineClient() {
        final JestClientFactory factory = new JestClientFactory();
        // The base URL always uses plain http and is joined from the two properties. Both timeouts
        // are 60000 milliseconds, cast to int for the builder's int parameters.
        factory.setHttpClientConfig(new HttpClientConfig.Builder("http://" + elasticsearchHost + ":" + elasticsearchPort)
                .multiThreaded(true)
                .connTimeout((int)TimeUnit.MINUTES.toMillis(1))
                .readTimeout((int)TimeUnit.MINUTES.toMillis(1))
                .build());
        return factory.getObject();
    }
}
